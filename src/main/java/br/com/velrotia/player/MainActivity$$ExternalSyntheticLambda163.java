package br.com.velrotia.player;

/**
 * Holds the same kinds of values as Lambda133 and Lambda168 but in a different order, with the two
 * longs first. Constructor arguments must follow this order.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda163 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ MainActivity.XC f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ MainActivity.Item f$5;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda163(MainActivity mainActivity, long j, long j2, MainActivity.XC xc, String str, MainActivity.Item item) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = xc;
        this.f$4 = str;
        this.f$5 = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$WVqWSeiDBiXAG3ogsA_E8G56mRE(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
