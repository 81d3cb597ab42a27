/*
 * Captures the arguments of a MainActivity.playNextEpisode call so it can run later as a Runnable,
 * forwarding all seven values unchanged and in constructor order.
 */
package br.com.velrotia.player;

import org.json.JSONArray;

/**
 * Runnable that also carries another Runnable (close) and passes it to the handler as the last
 * argument. The JSONArray is kept by reference.
 */
public final class PlayNextEpisode implements Runnable {
    public final MainActivity activity;
    public final JSONArray episodes;
    public final long index;
    public final String name;
    public final String season;
    public final long gen;
    public final Runnable close;

    public PlayNextEpisode(MainActivity activity, JSONArray episodes, long index, String name, String season, long gen, Runnable close) {
        this.activity = activity;
        this.episodes = episodes;
        this.index = index;
        this.name = name;
        this.season = season;
        this.gen = gen;
        this.close = close;
    }

    @Override
    public final void run() {
        // close is handed over without being run here; whether and when it runs is decided inside
        // playNextEpisode.
        MainActivity.playNextEpisode(activity, episodes, index, name, season, gen, close);
    }
}
