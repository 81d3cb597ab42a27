package br.com.velrotia.player;

/**
 * Runnable that forwards a string, an ArtWaiter, a long and an int. Lambda80 and Lambda82 take the
 * same arguments but target different handlers.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda57 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ MainActivity.ArtWaiter f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda57(MainActivity mainActivity, String str, MainActivity.ArtWaiter artWaiter, long j, int i) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = artWaiter;
        this.f$3 = j;
        this.f$4 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$ky_Qws0uHcL6OlBC2BBA24bYmRI(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
