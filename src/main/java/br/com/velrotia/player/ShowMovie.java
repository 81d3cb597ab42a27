/*
 * Holds the arguments of one MainActivity.showMovie call and replays them from run(), so the call
 * can be scheduled instead of made directly.
 */
package br.com.velrotia.player;

import org.json.JSONObject;

/**
 * Runnable whose Item comes first and whose JSONObject comes last, with two longs and three
 * strings between. The object is kept by reference, and the values are forwarded in constructor
 * order.
 */
public final class ShowMovie implements Runnable {
    public final MainActivity activity;
    public final MainActivity.Item item;
    public final long gen;
    public final long saved;
    public final String address;
    public final String key;
    public final String error;
    public final JSONObject answer;

    public ShowMovie(MainActivity activity, MainActivity.Item item, long gen, long saved, String address, String key, String error, JSONObject answer) {
        this.activity = activity;
        this.item = item;
        this.gen = gen;
        this.saved = saved;
        this.address = address;
        this.key = key;
        this.error = error;
        this.answer = answer;
    }

    @Override
    public final void run() {
        // item and answer are shared references, so showMovie sees their state at run time, not at
        // construction. Nothing here checks error or answer, so either reaches showMovie exactly
        // as given, null included.
        MainActivity.showMovie(activity, item, gen, saved, address, key, error, answer);
    }
}
