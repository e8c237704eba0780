package unnamed;

import android.content.Intent;

import com.tencent.qcloud.ugckit.UGCKitPictureJoin;

import tv.quasalia.android.R;
import tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;
import tv.quasalia.util.ViewUtilsKt;

/**
 * The video made from the pictures (code 0) goes to the editor ("key_video_editer_path") through
 * the join screen's resultLauncher, whose callback hands the editor's result back; a failed join
 * shows an error and stays on the screen (its body is in no file; GUESS from the editor's extra).
 */
public final class PictureJoinResultListener implements UGCKitPictureJoin.OnPictureJoinListener {
    public final TCPictureJoinActivity activity;

    public PictureJoinResultListener(TCPictureJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureJoinCompleted(int retCode, String outputPath) {
        if (retCode != 0) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_generic);
            return;
        }
        Intent intent = new Intent(activity, TCVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", outputPath);
        activity.resultLauncher.launch(intent);
    }
}
