/*
 * Postpones a MainActivity.showCategory call, forwarding the stored name, gen, list and index in
 * that order.
 */
package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards a string, a long, an ArrayList kept by reference, and an int to a static
 * MainActivity method.
 */
public final class ShowCategory implements Runnable {
    public final MainActivity activity;
    public final String name;
    public final long gen;
    /**
     * This is the raw ArrayList type, so element types are not checked here and showCategory
     * receives whatever was put in the list.
     */
    public final ArrayList list;
    public final int index;

    public ShowCategory(MainActivity activity, String name, long gen, ArrayList list, int index) {
        this.activity = activity;
        this.name = name;
        this.gen = gen;
        this.list = list;
        this.index = index;
    }

    @Override
    public final void run() {
        MainActivity.showCategory(activity, name, gen, list, index);
    }
}
