package br.com.velrotia.player;

import java.util.ArrayList;

/**
 * Runnable that forwards two longs, an ArrayList and a string. The list is kept by reference, so
 * additions made before run() are visible to the handler.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda193 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ ArrayList f$3;
    public final /* synthetic */ String f$4;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda193(MainActivity mainActivity, long j, long j2, ArrayList arrayList, String str) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = arrayList;
        this.f$4 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$0ogHQRYJ5QI_ki1FDm8x0lbCEGQ(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
