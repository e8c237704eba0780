package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordConfigBuildInfo;

import java.util.ArrayList;

import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;

/**
 * The follow-record screen's two results (bodies in no file; GUESS): kind 0, the editor's, is
 * handed back and closes the screen on RESULT_OK; kind 1, the picker's, makes the picked video the
 * one to follow (nothing picked keeps the current one).
 */
public final class FollowRecordResultCallback implements ActivityResultCallback {
    public final TCVideoFollowRecordActivity activity;
    public final int kind;

    public FollowRecordResultCallback(TCVideoFollowRecordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            ActivityResult activityResult = (ActivityResult) result;
            if (activityResult.getResultCode() == -1) {
                activity.setResult(-1, activityResult.getData());
                activity.finish();
            }
            return;
        }
        if (result == null) {
            return;
        }
        activity.videoPath = ((Uri) result).toString();
        ArrayList<String> videos = new ArrayList<>();
        videos.add(activity.videoPath);
        activity.mixRecordView.setMixRecordInfo(new MixRecordConfigBuildInfo(videos, 0, 1440, 1280, 0));
    }
}
