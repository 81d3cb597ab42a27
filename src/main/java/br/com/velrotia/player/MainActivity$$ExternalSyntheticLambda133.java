package br.com.velrotia.player;

/**
 * Runnable that captures the activity, an XC, a string, two longs and an Item, and forwards them
 * in constructor order to a static MainActivity method.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda133 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ MainActivity.XC f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ MainActivity.Item f$5;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda133(MainActivity mainActivity, MainActivity.XC xc, String str, long j, long j2, MainActivity.Item item) {
        this.f$0 = mainActivity;
        this.f$1 = xc;
        this.f$2 = str;
        this.f$3 = j;
        this.f$4 = j2;
        this.f$5 = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$SD7rblJFiW8SfFGroMfM99EzA1g(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
