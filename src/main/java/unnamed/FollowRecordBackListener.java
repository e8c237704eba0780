package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;

/**
 * The follow-record screen's title-bar back button: closes the screen (its body is in no file; GUESS).
 */
public final class FollowRecordBackListener implements View.OnClickListener {
    public final TCVideoFollowRecordActivity activity;

    public FollowRecordBackListener(TCVideoFollowRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
