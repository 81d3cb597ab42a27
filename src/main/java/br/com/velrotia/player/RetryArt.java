/*
 * Delays a MainActivity.retryArt call. The constructor fixes the address, waiter, gen and attempt,
 * and run() passes them on with the activity.
 */
package br.com.velrotia.player;

/**
 * Same argument shape as FetchArt and ShowArt, but a distinct static target. The int is always
 * the last argument.
 */
public final class RetryArt implements Runnable {
    public final MainActivity activity;
    public final String address;
    public final MainActivity.ArtWaiter waiter;
    public final long gen;
    public final int attempt;

    public RetryArt(MainActivity activity, String address, MainActivity.ArtWaiter waiter, long gen, int attempt) {
        this.activity = activity;
        this.address = address;
        this.waiter = waiter;
        this.gen = gen;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // attempt is a final int copied at construction, so each further attempt number needs a
        // new RetryArt instance.
        MainActivity.retryArt(activity, address, waiter, gen, attempt);
    }
}
