/*
 * Loads one season's episode list on a pool thread through MainActivity.fetchSeason, which posts
 * ShowSeason to open the dialog. season picks the season key, and a key the panel does not have
 * falls back to the first season. gen discards results that belong to a superseded load.
 */
package br.com.velrotia.player;

/**
 * Same constructor shape as FetchMovie, but it forwards to a different static handler. The two are
 * not interchangeable even though their arguments match.
 */
public final class FetchSeason implements Runnable {
    public final MainActivity activity;
    public final MainActivity.XC xc;
    public final String id;
    public final long gen;
    public final long season;
    public final MainActivity.Item item;

    public FetchSeason(MainActivity activity, MainActivity.XC xc, String id, long gen, long season, MainActivity.Item item) {
        this.activity = activity;
        this.xc = xc;
        this.id = id;
        this.gen = gen;
        this.season = season;
        this.item = item;
    }

    @Override
    public final void run() {
        MainActivity.fetchSeason(activity, xc, id, gen, season, item);
    }
}
