package br.com.velrotia.player;

import org.json.JSONObject;

/**
 * Runnable carrying eleven values besides the activity: three longs, six strings, a JSONObject and
 * a boolean. They are forwarded in the numeric order of the field suffixes.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda23 implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    /**
     * Fields are declared in name order, so f$10 and f$11 come before f$2. The constructor and
     * run() still follow numeric order, which is the order that matters.
     */
    public final /* synthetic */ String f$10;
    public final /* synthetic */ boolean f$11;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ long f$6;
    public final /* synthetic */ JSONObject f$7;
    public final /* synthetic */ String f$8;
    public final /* synthetic */ String f$9;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda23(MainActivity mainActivity, long j, String str, String str2, String str3, long j2, long j3, JSONObject jSONObject, String str4, String str5, String str6, boolean z) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = str3;
        this.f$5 = j2;
        this.f$6 = j3;
        this.f$7 = jSONObject;
        this.f$8 = str4;
        this.f$9 = str5;
        this.f$10 = str6;
        this.f$11 = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.$r8$lambda$4tKXmt9kW18iE1fHIi6f5HGrKlY(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11);
    }
}
