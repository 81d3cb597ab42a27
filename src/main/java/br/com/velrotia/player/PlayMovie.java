/*
 * Defers one call to MainActivity.playMovie. The constructor captures the activity and eight
 * arguments in final fields, and run() forwards them in the same order, so running one instance
 * twice repeats the same call.
 */
package br.com.velrotia.player;

/**
 * Runnable with four consecutive strings (address to genre) followed by an Item and one more string. The
 * argument order must match exactly, because strings swapped by position still compile.
 */
public final class PlayMovie implements Runnable {
    public final MainActivity activity;
    public final long gen;
    public final long from;
    public final String address;
    public final String title;
    public final String key;
    public final String genre;
    public final MainActivity.Item item;
    public final String minutes;

    public PlayMovie(MainActivity activity, long gen, long from, String address, String title, String key, String genre, MainActivity.Item item, String minutes) {
        this.activity = activity;
        this.gen = gen;
        this.from = from;
        this.address = address;
        this.title = title;
        this.key = key;
        this.genre = genre;
        this.item = item;
        this.minutes = minutes;
    }

    @Override
    public final void run() {
        // item is passed by reference, so any change made to that Item after construction is what
        // playMovie receives.
        MainActivity.playMovie(activity, gen, from, address, title, key, genre, item, minutes);
    }
}
