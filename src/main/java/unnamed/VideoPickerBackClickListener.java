package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videochoose.TCVideoPickerActivity;

/**
 * The video picker's back button: closes the picker (its body is in no file; GUESS: back).
 */
public final class VideoPickerBackClickListener implements View.OnClickListener {
    public final TCVideoPickerActivity activity;

    public VideoPickerBackClickListener(TCVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
