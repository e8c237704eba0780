package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;

import java.util.ArrayList;

import tv.quasalia.android.ugsv.videochoose.TCVideoPickerActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity;
import tv.quasalia.android.ugsv.videojoiner.TCVideoJoinerActivity;

/**
 * One picked video goes to the cut screen ("key_video_editer_path"), several to the joiner
 * ("multi_video"), started for a result that the picker hands back (its body is in no file; GUESS
 * from the two screens' extras).
 */
public final class VideoPickerSelectListener implements UGCKitVideoPicker.OnPickerListener {
    public final TCVideoPickerActivity activity;

    public VideoPickerSelectListener(TCVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickedList(ArrayList<String> paths) {
        Intent intent = new Intent();
        if (paths.size() == 1) {
            intent.setClass(activity, TCVideoCutActivity.class);
            intent.putExtra("key_video_editer_path", paths.get(0));
        } else {
            intent.setClass(activity, TCVideoJoinerActivity.class);
            intent.putExtra("multi_video", paths);
        }
        activity.resultLauncher.launch(intent);
    }
}
