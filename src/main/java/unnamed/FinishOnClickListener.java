/*
 * Dialog button listener that finishes the given activity. All three kind branches read
 * RenewMoviePublishActivity.Companion and then call finish(), so neither kind nor the clicked
 * button index changes the result.
 */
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

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Every branch, default included, ends the activity the same way.
        switch (kind) {
            case 0:
                RenewMoviePublishActivity.Companion companion = RenewMoviePublishActivity.Companion;
                activity.finish();
                return;
            case 1:
                RenewMoviePublishActivity.Companion companion1 = RenewMoviePublishActivity.Companion;
                activity.finish();
                return;
            default:
                RenewMoviePublishActivity.Companion companion2 = RenewMoviePublishActivity.Companion;
                activity.finish();
                return;
        }
    }
}
