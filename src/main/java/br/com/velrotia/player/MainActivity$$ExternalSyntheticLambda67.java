package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards two longs, a String array, an ArrayList and a string. Both the array and
 * the list are kept by reference, not snapshotted.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda67 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ String[] f$3;
    public final /* synthetic */ ArrayList f$4;
    public final /* synthetic */ String f$5;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda67(MainActivity mainActivity, long j, long j2, String[] strArr, ArrayList arrayList, String str) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = strArr;
        this.f$4 = arrayList;
        this.f$5 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$TqhNSsJFnP4iqLhrQLK0Px5yTo8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
