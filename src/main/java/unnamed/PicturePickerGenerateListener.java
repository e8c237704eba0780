package unnamed;

import com.tencent.qcloud.ugckit.UGCKitPicturePicker;

import java.util.ArrayList;

import tv.quasalia.android.ugsv.videochoose.TCPicturePickerActivity;

/**
 * Pictures the picker has prepared go to the picture-join screen, as picked ones do (its body is in
 * no file; GUESS).
 */
public final class PicturePickerGenerateListener implements UGCKitPicturePicker.OnPictureGenerateListener {
    public final TCPicturePickerActivity activity;

    public PicturePickerGenerateListener(TCPicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureGenerated(ArrayList<String> pictures) {
        PicturePickerSelectListener.startJoin(activity, pictures);
    }
}
