package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity;

/**
 * The picture-join screen's back button: stops playback and closes the screen, as the system back
 * key's BackPressedHandler kind 8 does (its body is in no file; GUESS).
 */
public final class PictureJoinBackListener implements View.OnClickListener {
    public final TCPictureJoinActivity activity;

    public PictureJoinBackListener(TCPictureJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pictureJoin.stopPlay();
        activity.finish();
    }
}
