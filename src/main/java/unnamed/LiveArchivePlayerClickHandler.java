/*
 * Function1 with two behaviours for a LiveArchivePlayerActivity, selected by kind. Kind 0
 * null-checks the ErrorResult2 it receives and finishes the activity with its result. Any other
 * kind treats the argument as a movie id and dispatches it through the activity's lazily held view
 * model.
 */
package unnamed;

import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveArchivePlayerClickHandler implements Function1 {
    public final int kind;
    public final LiveArchivePlayerActivity activity;

    @Override
    public final Object invoke(Object errorResult) {
        Unit unit = Unit.INSTANCE;
        LiveArchivePlayerActivity activity = this.activity;

        switch (this.kind) {
            case 0: {
                ErrorResult2 errorResult1 = (ErrorResult2) errorResult;
                FanclubProfileEditCompanion companion = LiveArchivePlayerActivity.companion;
                errorResult1.getClass();

                activity.finishWithResult();
                return unit;
            }
            default:
                // Unboxing fails with ClassCastException for a non-Long argument and
                // NullPointerException for null; the id and 24 then go to UiBuilders.dispatch.
                long movieId = (Long) errorResult;
                FanclubSubscribeViewModel viewModel = (FanclubSubscribeViewModel) activity.liveArchiveViewModel.getValue();
                UiBuilders.dispatch(viewModel, activity, movieId, 24);
                return unit;
        }
    }

    public LiveArchivePlayerClickHandler(LiveArchivePlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
