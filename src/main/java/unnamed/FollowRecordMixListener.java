package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoMixRecord;

import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;

/**
 * A finished follow recording goes to the editor ("key_video_editer_path"), started for a result
 * that FollowRecordResultCallback kind 0 hands back; a cancelled one closes the screen (its body is
 * in no file; GUESS, as the record screen's).
 */
public final class FollowRecordMixListener implements UGCKitVideoMixRecord.OnMixRecordListener {
    public final TCVideoFollowRecordActivity activity;

    public FollowRecordMixListener(TCVideoFollowRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMixRecordCompleted(String videoPath) {
        Intent intent = new Intent(activity, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        activity.permissionLauncher.launch(intent);
    }

    @Override
    public void onMixRecordCanceled() {
        activity.finish();
    }
}
