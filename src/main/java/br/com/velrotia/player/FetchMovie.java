/*
 * Fetches a movie's details on a pool thread through MainActivity.fetchMovie, which asks the panel
 * for the VOD info and then posts ShowMovie. gen lets that result be dropped if another load has
 * started since. saved is the stored playback position, offered as a resume point.
 */
package br.com.velrotia.player;

/**
 * Runnable that captures the activity, an XC, a string, two longs and an Item, and forwards them
 * in constructor order to a static MainActivity method.
 */
public final class FetchMovie implements Runnable {
    public final MainActivity activity;
    public final MainActivity.XC xc;
    public final String id;
    public final long gen;
    public final long saved;
    public final MainActivity.Item item;

    public FetchMovie(MainActivity activity, MainActivity.XC xc, String id, long gen, long saved, MainActivity.Item item) {
        this.activity = activity;
        this.xc = xc;
        this.id = id;
        this.gen = gen;
        this.saved = saved;
        this.item = item;
    }

    @Override
    public final void run() {
        MainActivity.fetchMovie(activity, xc, id, gen, saved, item);
    }
}
