package br.com.velrotia.player;

/**
 * Runnable that holds the activity and eight values fixed at construction, and on run passes them
 * all, in constructor order, to one static MainActivity method. The two longs and five strings are
 * easy to swap.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda115 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ boolean f$6;
    public final /* synthetic */ String f$7;
    public final /* synthetic */ String f$8;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda115(MainActivity mainActivity, String str, String str2, long j, long j2, String str3, boolean z, String str4, String str5) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = j;
        this.f$4 = j2;
        this.f$5 = str3;
        this.f$6 = z;
        this.f$7 = str4;
        this.f$8 = str5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$KfYmR2fx6U75Ti1Dh7dM6HhGQNM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
