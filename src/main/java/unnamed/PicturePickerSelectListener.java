package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;

import java.util.ArrayList;

import tv.quasalia.android.ugsv.videochoose.TCPicturePickerActivity;
import tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity;

/**
 * The picked pictures go to the picture-join screen in its "pic_list" extra, started for a result
 * that the picker hands back (its body is in no file; GUESS from the join screen's extra).
 */
public final class PicturePickerSelectListener implements UGCKitVideoPicker.OnPickerListener {
    public final TCPicturePickerActivity activity;

    public PicturePickerSelectListener(TCPicturePickerActivity activity) {
        this.activity = activity;
    }

    /** Starts the join screen with the pictures; the generate listener hands its pictures on the same way. */
    public static void startJoin(TCPicturePickerActivity activity, ArrayList<String> pictures) {
        Intent intent = new Intent(activity, TCPictureJoinActivity.class);
        intent.putStringArrayListExtra("pic_list", pictures);
        activity.resultLauncher.launch(intent);
    }

    @Override
    public void onPickedList(ArrayList<String> paths) {
        startJoin(activity, paths);
    }
}
