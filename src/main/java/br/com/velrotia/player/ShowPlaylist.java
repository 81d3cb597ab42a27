/*
 * Turns a MainActivity.showPlaylist call into a Runnable whose five arguments are fixed when it is
 * built.
 */
package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards two longs, an ArrayList and a string. The list is kept by reference, so
 * additions made before run() are visible to the handler.
 */
public final class ShowPlaylist implements Runnable {
    public final MainActivity activity;
    public final long gen;
    public final long bytes;
    public final ArrayList list;
    public final String error;

    public ShowPlaylist(MainActivity activity, long gen, long bytes, ArrayList list, String error) {
        this.activity = activity;
        this.gen = gen;
        this.bytes = bytes;
        this.list = list;
        this.error = error;
    }

    @Override
    public final void run() {
        // No choice between list and error is made here; both go to showPlaylist as given.
        MainActivity.showPlaylist(activity, gen, bytes, list, error);
    }
}
