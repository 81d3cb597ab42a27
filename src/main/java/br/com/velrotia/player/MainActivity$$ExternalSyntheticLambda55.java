package br.com.velrotia.player;

/**
 * Runnable that captures two longs and an int, and forwards them with the activity to a static
 * MainActivity method.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda55 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda55(MainActivity mainActivity, long j, long j2, int i) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$_GSD5iiwEGPLvaG9S0diKVPuc7U(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
