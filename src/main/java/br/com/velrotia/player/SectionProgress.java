/*
 * Bridges ParseProgress to MainActivity.sectionProgress, pairing each onEntries report with the
 * activity, gen, total and CountedInput captured at construction.
 */
package br.com.velrotia.player;

/**
 * Same captured values as PlaylistProgress but a different static target. The int given to onEntries is
 * always appended as the final argument.
 */
public final class SectionProgress implements MainActivity.ParseProgress {
    public final MainActivity activity;
    public final long gen;
    public final long total;
    public final MainActivity.CountedInput in;

    public SectionProgress(MainActivity activity, long gen, long total, MainActivity.CountedInput in) {
        this.activity = activity;
        this.gen = gen;
        this.total = total;
        this.in = in;
    }

    @Override
    public final void onEntries(int entries) {
        // Nothing changes between calls, so repeated reports differ only in entries, and the same
        // in instance is passed every time.
        MainActivity.sectionProgress(activity, gen, total, in, entries);
    }
}
