package unnamed;

import android.view.View;

import tv.quasalia.android.ugsv.videochoose.TCPicturePickerActivity;

/**
 * The picture picker's back button: closes the picker (its body is in no file; GUESS: back).
 */
public final class PicturePickerBackClickListener implements View.OnClickListener {
    public final TCPicturePickerActivity activity;

    public PicturePickerBackClickListener(TCPicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
