package br.com.velrotia.player;

/**
 * Same captured values as Lambda191 but a different static target. The int given to onEntries is
 * always appended as the final argument.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda192 implements MainActivity.ParseProgress {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ MainActivity.CountedInput f$3;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda192(MainActivity mainActivity, long j, long j2, MainActivity.CountedInput countedInput) {
        this.f$0 = mainActivity;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = countedInput;
    }

    @Override // br.com.velrotia.player.MainActivity.ParseProgress
    public final void onEntries(int i) {
        MainActivity.$r8$lambda$oWWieIf18ZFlLZfXXZvQ72pb198(this.f$0, this.f$1, this.f$2, this.f$3, i);
    }
}
