/*
 * Runs the artwork download for one grid card on a pool thread by handing the captured values to
 * MainActivity.fetchArt, which then posts ShowArt or RetryArt with the same values. gen and
 * attempt let stale grids and retries be told apart.
 */
package br.com.velrotia.player;

/**
 * Runnable that forwards a string, an ArtWaiter, a long and an int. ShowArt and RetryArt take the
 * same arguments but target different handlers.
 */
public final class FetchArt implements Runnable {
    public final MainActivity activity;
    public final String address;
    public final MainActivity.ArtWaiter waiter;
    public final long gen;
    public final int attempt;

    public FetchArt(MainActivity activity, String address, MainActivity.ArtWaiter waiter, long gen, int attempt) {
        this.activity = activity;
        this.address = address;
        this.waiter = waiter;
        this.gen = gen;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        MainActivity.fetchArt(activity, address, waiter, gen, attempt);
    }
}
