/*
 * Wraps a MainActivity.showArt call as a Runnable whose arguments are fixed in final fields when
 * it is constructed.
 */
package br.com.velrotia.player;

/**
 * Same argument shape as FetchArt and RetryArt: a string, an ArtWaiter, a long and an int. It
 * forwards to its own static handler.
 */
public final class ShowArt implements Runnable {
    public final MainActivity activity;
    public final String address;
    public final MainActivity.ArtWaiter waiter;
    public final long gen;
    public final int attempt;

    public ShowArt(MainActivity activity, String address, MainActivity.ArtWaiter waiter, long gen, int attempt) {
        this.activity = activity;
        this.address = address;
        this.waiter = waiter;
        this.gen = gen;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // waiter is passed by reference, so showArt works on the very ArtWaiter object the creator
        // holds, not on a copy of it.
        MainActivity.showArt(activity, address, waiter, gen, attempt);
    }
}
