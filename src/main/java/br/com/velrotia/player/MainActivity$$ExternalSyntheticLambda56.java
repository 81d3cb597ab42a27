package br.com.velrotia.player;

/**
 * Runnable with four consecutive strings (f$3 to f$6) followed by an Item and one more string. The
 * argument order must match exactly, because strings swapped by position still compile.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda56 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ String f$6;
    public final /* synthetic */ MainActivity.Item f$7;
    public final /* synthetic */ String f$8;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda56(MainActivity mainActivity, long j, long j2, String str, String str2, String str3, String str4, MainActivity.Item item, String str5) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = str4;
        this.f$7 = item;
        this.f$8 = str5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$x4gxc9_ZRz1opW2xZMjTheJLpVo(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
