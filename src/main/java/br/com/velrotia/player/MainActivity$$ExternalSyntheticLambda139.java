package br.com.velrotia.player;

import org.json.JSONObject;

/**
 * Runnable whose final fields fix the arguments at construction. The JSONObject is kept by
 * reference, so changes made to it before run() reach the handler. All values are forwarded in
 * constructor order.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda139 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ JSONObject f$6;
    public final /* synthetic */ String f$7;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda139(MainActivity mainActivity, long j, String str, String str2, long j2, long j3, JSONObject jSONObject, String str3) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = j2;
        this.f$5 = j3;
        this.f$6 = jSONObject;
        this.f$7 = str3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$7uuHRQ4hUQsJerw71Csm7V_Elfs(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
    }
}
