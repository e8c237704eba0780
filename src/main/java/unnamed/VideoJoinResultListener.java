package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitVideoJoin;

import tv.quasalia.android.R;
import tv.quasalia.android.ugsv.videojoiner.TCVideoJoinerActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;
import tv.quasalia.util.ViewUtilsKt;

/**
 * A joined video (code 0) goes to the editor ("key_video_editer_path") through the joiner's
 * resultLauncher, whose callback hands the editor's result back; a failed join shows an error and
 * closes the joiner, which has no screen of its own (its body is in no file; GUESS from the
 * editor's extra).
 */
public final class VideoJoinResultListener implements UGCKitVideoJoin.OnVideoJoinListener {
    public final TCVideoJoinerActivity activity;

    public VideoJoinResultListener(TCVideoJoinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJoinCompleted(int retCode, String outputPath) {
        if (retCode != 0) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_generic);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", outputPath);
        activity.resultLauncher.launch(intent);
    }
}
