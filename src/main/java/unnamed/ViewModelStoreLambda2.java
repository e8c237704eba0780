/*
 * Function0 bound to a MedalHistoryActivity: mode 0 returns the activity's ViewModelStore, and any
 * other mode returns its default view model creation extras.
 */
package unnamed;

import tv.quasalia.android.livegame.MedalHistoryActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreLambda2 extends LambdaBase implements Function0 {
    public final int mode;
    public final MedalHistoryActivity activity;

    public ViewModelStoreLambda2(MedalHistoryActivity activity, int modelType) {
        super(0);
        // The constructor's modelType becomes mode; every value other than 0 selects the creation
        // extras.
        this.mode = modelType;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MedalHistoryActivity activity = this.activity;
        switch (mode) {
            case 0: {
                return activity.getViewModelStore();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
