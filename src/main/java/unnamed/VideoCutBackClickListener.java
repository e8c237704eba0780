package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity;

/**
 * The cut screen's back button: closes the screen (its body is in no file; GUESS: back, as the
 * system back key's BackPressedHandler kind 9 does).
 */
public final class VideoCutBackClickListener implements View.OnClickListener {
    public final TCVideoCutActivity activity;

    public VideoCutBackClickListener(TCVideoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
