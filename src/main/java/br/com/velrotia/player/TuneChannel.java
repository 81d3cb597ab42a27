/*
 * Lets a channel change be queued as a Runnable. Nothing happens until run(), which makes a single
 * MainActivity.tuneChannel call.
 */
package br.com.velrotia.player;

/**
 * Runnable that holds the activity and eight values fixed at construction, and on run passes them
 * all, in constructor order, to one static MainActivity method. The two longs and five strings are
 * easy to swap.
 */
public final class TuneChannel implements Runnable {
    public final MainActivity activity;
    public final String address;
    public final String name;
    public final long token;
    public final long index;
    public final String key;
    public final boolean live;
    public final String group;
    public final String category;

    public TuneChannel(MainActivity activity, String address, String name, long token, long index, String key, boolean live, String group, String category) {
        this.activity = activity;
        this.address = address;
        this.name = name;
        this.token = token;
        this.index = index;
        this.key = key;
        this.live = live;
        this.group = group;
        this.category = category;
    }

    @Override
    public final void run() {
        // live is the only boolean and sits between key and group. No value is checked here, so a
        // null string or an unexpected index reaches tuneChannel as given.
        MainActivity.tuneChannel(activity, address, name, token, index, key, live, group, category);
    }
}
