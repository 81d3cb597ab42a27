/*
 * Does the programme-guide lookup for the info dialog off the main thread. MainActivity.fetchGuide
 * asks the panel for up to eight programmes of channel id that have not ended by now. It then
 * posts the listing, an error or a "no programmes" line into text, but only while dialog is still
 * showing.
 */
package br.com.velrotia.player;

import android.app.AlertDialog;
import android.widget.TextView;

/**
 * Runnable that captures an XC, a string, a long, an Item, an AlertDialog and a TextView. The
 * dialog and view stay reachable for as long as this Runnable is referenced.
 */
public final class FetchGuide implements Runnable {
    public final MainActivity activity;
    public final MainActivity.XC xc;
    public final String id;
    public final long now;
    public final MainActivity.Item item;
    public final AlertDialog dialog;
    public final TextView text;

    public FetchGuide(MainActivity activity, MainActivity.XC xc, String id, long now, MainActivity.Item item, AlertDialog dialog, TextView text) {
        this.activity = activity;
        this.xc = xc;
        this.id = id;
        this.now = now;
        this.item = item;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void run() {
        MainActivity.fetchGuide(activity, xc, id, now, item, dialog, text);
    }
}
