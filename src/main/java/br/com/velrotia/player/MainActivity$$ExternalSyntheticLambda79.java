package br.com.velrotia.player;

import org.json.JSONArray;

/**
 * Runnable that also carries another Runnable (f$6) and passes it to the handler as the last
 * argument. The JSONArray is kept by reference.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda79 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ JSONArray f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ Runnable f$6;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda79(MainActivity mainActivity, JSONArray jSONArray, long j, String str, String str2, long j2, Runnable runnable) {
        this.f$0 = mainActivity;
        this.f$1 = jSONArray;
        this.f$2 = j;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$5 = j2;
        this.f$6 = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$zcj8njHm_HsFYRPCDR6XELHJngM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
