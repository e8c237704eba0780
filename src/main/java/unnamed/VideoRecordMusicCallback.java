package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.qcloud.ugckit.UGCKitVideoRecord;

import tv.quasalia.android.ugsv.MovieEditMusicMenuActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;

/**
 * The record screen's two hand-offs (bodies in no file; GUESS): the editor's result is handed back
 * and closes the screen on RESULT_OK, as the pickers' result callbacks do; choosing music opens the
 * music menu for request code 1, whose "bgm_path"/"bgm_position" result onActivityResult applies.
 */
public final class VideoRecordMusicCallback implements ActivityResultCallback<ActivityResult>, UGCKitVideoRecord.OnMusicChooseListener {
    public final TCVideoRecordActivity activity;

    public VideoRecordMusicCallback(TCVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            activity.setResult(-1, result.getData());
            activity.finish();
        }
    }

    @Override
    public void onChooseMusic(int position) {
        Intent intent = new Intent(activity, MovieEditMusicMenuActivity.class);
        intent.putExtra("bgm_position", position);
        activity.startActivityForResult(intent, 1);
    }
}
