package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards a string, a long, an ArrayList kept by reference, and an int to a static
 * MainActivity method.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda81 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ ArrayList f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda81(MainActivity mainActivity, String str, long j, ArrayList arrayList, int i) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = j;
        this.f$3 = arrayList;
        this.f$4 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$C09T2ABl4c2qOXYOuyKTmxnWnHA(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
