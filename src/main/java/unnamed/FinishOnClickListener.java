package unnamed;

import android.content.DialogInterface;

import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RenewMoviePublishActivity activity;

    public FinishOnClickListener(RenewMoviePublishActivity activityInit, int kindInit) {
        this.kind = kindInit;
        activity = activityInit;
    }

    /**
     * All three kinds behave the same: each reads the companion and finishes the activity, so kind
     * never changes the outcome.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                MoviePublishCompanion companion = RenewMoviePublishActivity.companion;
                activity.finish();
                return;
            case 1:
                MoviePublishCompanion companion1 = RenewMoviePublishActivity.companion;
                activity.finish();
                return;
            default:
                MoviePublishCompanion companion2 = RenewMoviePublishActivity.companion;
                activity.finish();
                return;
        }
    }
}
