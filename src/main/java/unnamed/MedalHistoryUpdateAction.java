/*
 * Switches the medal history screen's tab when invoked: kinds 0 and 1 set tab 2 on the activity's
 * view model and any other kind sets tab 1, always returning Unit.
 */
package unnamed;

import tv.quasalia.android.livegame.MedalHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MedalHistoryUpdateAction implements Function0 {
    public final int kind;
    public final MedalHistoryActivity activity;

    public MedalHistoryUpdateAction(MedalHistoryActivity medalHistoryActivity, int i) {
        this.kind = i;
        this.activity = medalHistoryActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MedalHistoryActivity medalHistoryActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MedalHistoryActivity.DEFAULT_TAB;
                // The view model is fetched through the activity's viewModel holder on every call
                // rather than being captured at construction.
                MedalHistoryViewModel.setTab((MedalHistoryViewModel) medalHistoryActivity.viewModel.getValue(), 2);
                return unit;
            case 1:
                int i3 = MedalHistoryActivity.DEFAULT_TAB;
                MedalHistoryViewModel.setTab((MedalHistoryViewModel) medalHistoryActivity.viewModel.getValue(), 2);
                return unit;
            default:
                int i4 = MedalHistoryActivity.DEFAULT_TAB;
                MedalHistoryViewModel.setTab((MedalHistoryViewModel) medalHistoryActivity.viewModel.getValue(), 1);
                return unit;
        }
    }
}
