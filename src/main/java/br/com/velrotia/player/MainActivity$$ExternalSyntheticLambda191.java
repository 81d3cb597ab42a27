package br.com.velrotia.player;

/**
 * ParseProgress callback. Each onEntries count is passed on together with the activity, two
 * captured longs and the CountedInput, with the count as the last argument.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda191 implements MainActivity.ParseProgress {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ MainActivity.CountedInput f$3;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda191(MainActivity mainActivity, long j, long j2, MainActivity.CountedInput countedInput) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = countedInput;
    }

    @Override // br.com.velrotia.player.MainActivity.ParseProgress
    public final void onEntries(int i) {
        MainActivity.$r8$lambda$SWOop7NverWOuDOvjiQbjmMEC_4(this.f$0, this.f$1, this.f$2, this.f$3, i);
    }
}
