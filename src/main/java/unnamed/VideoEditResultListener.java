package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoEdit;
import com.tencent.qcloud.ugckit.module.editer.UGCKitEditConfig;

import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;

/**
 * The editor's outcome: a finished edit is handed back with RESULT_OK and the video in
 * "key_video_editer_path" (the screens before it pass that result on and close), a cancelled one
 * closes the editor (its body is in no file; GUESS).
 */
public final class VideoEditResultListener implements UGCKitVideoEdit.OnEditListener {
    public final TCVideoEditerActivity activity;

    public VideoEditResultListener(TCVideoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditCompleted(String videoPath, UGCKitEditConfig config) {
        activity.setResult(-1, new Intent().putExtra("key_video_editer_path", videoPath));
        activity.finish();
    }

    @Override
    public void onEditCanceled() {
        activity.finish();
    }
}
