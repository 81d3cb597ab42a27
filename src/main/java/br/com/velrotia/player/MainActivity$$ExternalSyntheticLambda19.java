package br.com.velrotia.player;

/**
 * Runnable that forwards two longs, a String array, a string, two booleans and an XC. The array is
 * kept by reference, and the booleans sit apart at f$4 and f$6, so they are easy to swap.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda19 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ String[] f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ boolean f$6;
    public final /* synthetic */ MainActivity.XC f$7;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda19(MainActivity mainActivity, long j, long j2, String[] strArr, boolean z, String str, boolean z2, MainActivity.XC xc) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = strArr;
        this.f$4 = z;
        this.f$5 = str;
        this.f$6 = z2;
        this.f$7 = xc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$I7zhrbnHPc_lYIRY_dcXrfFKY10(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
    }
}
