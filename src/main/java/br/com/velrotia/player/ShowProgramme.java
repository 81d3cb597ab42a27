/*
 * Schedules one MainActivity.showProgramme call and does no work of its own beyond storing and
 * forwarding.
 */
package br.com.velrotia.player;

import org.json.JSONObject;

/**
 * Runnable whose final fields fix the arguments at construction. The JSONObject is kept by
 * reference, so changes made to it before run() reach the handler. All values are forwarded in
 * constructor order.
 */
public final class ShowProgramme implements Runnable {
    public final MainActivity activity;
    public final long token;
    public final String name;
    public final String address;
    public final long start;
    public final long stop;
    public final JSONObject programme;
    public final String group;

    public ShowProgramme(MainActivity activity, long token, String name, String address, long start, long stop, JSONObject programme, String group) {
        this.activity = activity;
        this.token = token;
        this.name = name;
        this.address = address;
        this.start = start;
        this.stop = stop;
        this.programme = programme;
        this.group = group;
    }

    @Override
    public final void run() {
        // token, start and stop are primitive copies, so only programme can differ at run time
        // from what the creator had. Nothing here compares token with a current value, so any such
        // check lies in showProgramme.
        MainActivity.showProgramme(activity, token, name, address, start, stop, programme, group);
    }
}
