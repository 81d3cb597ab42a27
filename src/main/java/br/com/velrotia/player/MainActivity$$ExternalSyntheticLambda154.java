package br.com.velrotia.player;

import org.json.JSONArray;

/**
 * Runnable that forwards the activity, strings, a JSONArray and a long to a static MainActivity
 * method. The array is kept by reference, so the handler sees its contents as they are at run
 * time.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda154 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ JSONArray f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ String f$6;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda154(MainActivity mainActivity, String str, String str2, JSONArray jSONArray, String str3, long j, String str4) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = jSONArray;
        this.f$4 = str3;
        this.f$5 = j;
        this.f$6 = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$Zcmz2x719jB9Vw7420Y8pw6x7B0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
