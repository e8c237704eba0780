package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;

/**
 * The record screen's title-bar back button: closes the screen (its body is in no file; GUESS).
 */
public final class VideoRecordBackListener implements View.OnClickListener {
    public final TCVideoRecordActivity activity;

    public VideoRecordBackListener(TCVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
