/*
 * Adapts the single-method ParseProgress callback to MainActivity.playlistProgress. Whatever
 * reports only an entry count through onEntries thereby reaches a handler that also gets the
 * activity, gen, total and input fixed when this object was built.
 */
package br.com.velrotia.player;

/**
 * ParseProgress callback. Each onEntries count is passed on together with the activity, two
 * captured longs and the CountedInput, with the count as the last argument.
 */
public final class PlaylistProgress implements MainActivity.ParseProgress {
    public final MainActivity activity;
    public final long gen;
    public final long total;
    public final MainActivity.CountedInput in;

    public PlaylistProgress(MainActivity activity, long gen, long total, MainActivity.CountedInput in) {
        this.activity = activity;
        this.gen = gen;
        this.total = total;
        this.in = in;
    }

    @Override
    public final void onEntries(int entries) {
        // The same CountedInput instance goes with every report, so calls differ only in entries.
        MainActivity.playlistProgress(activity, gen, total, in, entries);
    }
}
