/*
 * Packs the arguments of one MainActivity.playEpisode call into an object, so the call can be
 * handed to anything that accepts a Runnable and made later. The constructor stores each value
 * once in final fields, and run() replays them unchanged. Every run of one instance therefore
 * makes an identical call.
 */
package br.com.velrotia.player;

import org.json.JSONObject;

/**
 * Runnable carrying eleven values besides the activity: three longs, six strings, a JSONObject and
 * a boolean. They are forwarded in constructor order.
 */
public final class PlayEpisode implements Runnable {
    public final MainActivity activity;
    public final long gen;
    /**
     * Declared ahead of address, but the constructor and run() take episodeTitle and resumeSaved
     * last, which is the order that matters.
     */
    public final String episodeTitle;
    public final boolean resumeSaved;
    public final String address;
    public final String title;
    public final String key;
    public final long saved;
    public final long index;
    public final JSONObject episode;
    public final String name;
    public final String season;

    public PlayEpisode(MainActivity activity, long gen, String address, String title, String key, long saved, long index, JSONObject episode, String name, String season, String episodeTitle, boolean resumeSaved) {
        this.activity = activity;
        this.gen = gen;
        this.address = address;
        this.title = title;
        this.key = key;
        this.saved = saved;
        this.index = index;
        this.episode = episode;
        this.name = name;
        this.season = season;
        this.episodeTitle = episodeTitle;
        this.resumeSaved = resumeSaved;
    }

    @Override
    public final void run() {
        // The activity is passed explicitly because the target is static. Nothing here compares
        // gen with anything, so any staleness check must happen inside playEpisode.
        MainActivity.playEpisode(activity, gen, address, title, key, saved, index, episode, name, season, episodeTitle, resumeSaved);
    }
}
