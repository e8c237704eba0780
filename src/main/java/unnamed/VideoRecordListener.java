package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoRecord;

import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;

/**
 * A finished recording goes to the editor ("key_video_editer_path"), started for a result that
 * VideoRecordMusicCallback hands back; a cancelled one closes the screen (its body is in no file;
 * GUESS from the editor's extra).
 */
public final class VideoRecordListener implements UGCKitVideoRecord.OnRecordListener {
    public final TCVideoRecordActivity activity;

    public VideoRecordListener(TCVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordCompleted(String videoPath) {
        Intent intent = new Intent(activity, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        activity.permissionLauncher.launch(intent);
    }

    @Override
    public void onRecordCanceled() {
        activity.finish();
    }
}
