/*
 * Defers a MainActivity.showSeason call as a Runnable, with id, name, episodes, season, gen and
 * next fixed at construction.
 */
package br.com.velrotia.player;

import org.json.JSONArray;

/**
 * Runnable that forwards the activity, strings, a JSONArray and a long to a static MainActivity
 * method. The array is kept by reference, so the handler sees its contents as they are at run
 * time.
 */
public final class ShowSeason implements Runnable {
    public final MainActivity activity;
    public final String id;
    public final String name;
    public final JSONArray episodes;
    public final String season;
    public final long gen;
    public final String next;

    public ShowSeason(MainActivity activity, String id, String name, JSONArray episodes, String season, long gen, String next) {
        this.activity = activity;
        this.id = id;
        this.name = name;
        this.episodes = episodes;
        this.season = season;
        this.gen = gen;
        this.next = next;
    }

    @Override
    public final void run() {
        // Arguments go out in constructor order. id, name, season and next are all strings, so a
        // swap between them still compiles and would only show at run time.
        MainActivity.showSeason(activity, id, name, episodes, season, gen, next);
    }
}
