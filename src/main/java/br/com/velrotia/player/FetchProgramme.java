/*
 * Looks up the programme airing now on a channel that was just tuned, through
 * MainActivity.fetchProgramme, and posts it for the player banner. token is the play counter
 * captured at tune time. The banner changes only if that same play call's stream is still on.
 */
package br.com.velrotia.player;

/**
 * Holds the same kinds of values as FetchMovie and FetchSeason but in a different order, with the two
 * longs first. Constructor arguments must follow this order.
 */
public final class FetchProgramme implements Runnable {
    public final MainActivity activity;
    public final long token;
    public final long now;
    public final MainActivity.XC xc;
    public final String id;
    public final MainActivity.Item item;

    public FetchProgramme(MainActivity activity, long token, long now, MainActivity.XC xc, String id, MainActivity.Item item) {
        this.activity = activity;
        this.token = token;
        this.now = now;
        this.xc = xc;
        this.id = id;
        this.item = item;
    }

    @Override
    public final void run() {
        MainActivity.fetchProgramme(activity, token, now, xc, id, item);
    }
}
