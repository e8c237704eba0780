package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoCut;

import tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;

/**
 * The cut video goes to the editor ("key_video_editer_path"), started through the cut screen's
 * resultLauncher, whose callback hands the editor's result back (its body is in no file; GUESS
 * from the editor's extra).
 */
public final class VideoCutResultListener implements UGCKitVideoCut.OnCutListener {
    public final TCVideoCutActivity activity;

    public VideoCutResultListener(TCVideoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCutterCompleted(String videoPath) {
        Intent intent = new Intent(activity, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        activity.resultLauncher.launch(intent);
    }
}
