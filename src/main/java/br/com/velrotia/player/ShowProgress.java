/*
 * Captures a snapshot of progress numbers and delivers them to MainActivity.showProgress when run.
 */
package br.com.velrotia.player;

/**
 * Runnable that captures two longs and an int, and forwards them with the activity to a static
 * MainActivity method.
 */
public final class ShowProgress implements Runnable {
    public final MainActivity activity;
    public final long read;
    public final long total;
    public final int entries;

    public ShowProgress(MainActivity activity, long read, long total, int entries) {
        this.activity = activity;
        this.read = read;
        this.total = total;
        this.entries = entries;
    }

    @Override
    public final void run() {
        // read, total and entries are primitives copied at construction, so later progress never
        // changes what this instance reports. Each new report needs a new instance.
        MainActivity.showProgress(activity, read, total, entries);
    }
}
