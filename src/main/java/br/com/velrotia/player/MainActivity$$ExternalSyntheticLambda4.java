package br.com.velrotia.player;

import android.app.AlertDialog;
import android.widget.TextView;

/**
 * Runnable that captures an XC, a string, a long, an Item, an AlertDialog and a TextView. The
 * dialog and view stay reachable for as long as this Runnable is referenced.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ MainActivity.XC f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ MainActivity.Item f$4;
    public final /* synthetic */ AlertDialog f$5;
    public final /* synthetic */ TextView f$6;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda4(MainActivity mainActivity, MainActivity.XC xc, String str, long j, MainActivity.Item item, AlertDialog alertDialog, TextView textView) {
        this.f$0 = mainActivity;
        this.f$1 = xc;
        this.f$2 = str;
        this.f$3 = j;
        this.f$4 = item;
        this.f$5 = alertDialog;
        this.f$6 = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$KaMfogvALAFFfmKwle3PlRIooSw(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
