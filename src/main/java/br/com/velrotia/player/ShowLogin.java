/*
 * Carries the values for one MainActivity.showLogin call so they can be delivered later by running
 * this Runnable. Every value is fixed at construction and forwarded in order.
 */
package br.com.velrotia.player;

/**
 * Runnable that forwards two longs, a String array, a string, two booleans and an XC. The array is
 * kept by reference, and the booleans sit apart as ok and save, so they are easy to swap.
 */
public final class ShowLogin implements Runnable {
    public final MainActivity activity;
    public final long gen;
    public final long now;
    public final String[] info;
    public final boolean ok;
    public final String message;
    public final boolean save;
    public final MainActivity.XC xc;

    public ShowLogin(MainActivity activity, long gen, long now, String[] info, boolean ok, String message, boolean save, MainActivity.XC xc) {
        this.activity = activity;
        this.gen = gen;
        this.now = now;
        this.info = info;
        this.ok = ok;
        this.message = message;
        this.save = save;
        this.xc = xc;
    }

    @Override
    public final void run() {
        // info is the same array the creator passed, so writes to its elements before run() show
        // up in showLogin.
        MainActivity.showLogin(activity, gen, now, info, ok, message, save, xc);
    }
}
