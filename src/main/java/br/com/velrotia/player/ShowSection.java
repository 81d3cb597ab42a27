/*
 * Runnable form of a MainActivity.showSection call, storing its arguments in final fields and
 * forwarding them unchanged.
 */
package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards two longs, a String array, an ArrayList and a string. Both the array and
 * the list are kept by reference, not snapshotted.
 */
public final class ShowSection implements Runnable {
    public final MainActivity activity;
    public final long gen;
    public final long bytes;
    public final String[] names;
    public final ArrayList list;
    public final String kind;

    public ShowSection(MainActivity activity, long gen, long bytes, String[] names, ArrayList list, String kind) {
        this.activity = activity;
        this.gen = gen;
        this.bytes = bytes;
        this.names = names;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // gen and bytes are adjacent longs, so passing them in the wrong order compiles. run()
        // relies on the constructor having received them as gen, then bytes.
        MainActivity.showSection(activity, gen, bytes, names, list, kind);
    }
}
