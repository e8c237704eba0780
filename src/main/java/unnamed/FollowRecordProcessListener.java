package unnamed;

import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.XmagicApi;

import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;

/**
 * Each recorded camera frame goes through the beauty engine once it is set up; before that the
 * frame is recorded as it is (its body is in no file; GUESS, as the record screen's).
 */
public final class FollowRecordProcessListener implements TXUGCRecord.VideoCustomProcessListener {
    public final TCVideoFollowRecordActivity activity;

    public FollowRecordProcessListener(TCVideoFollowRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public int onTextureCustomProcess(int textureId, int width, int height) {
        BeautyPanelState helper = activity.xmagicHelper;
        XmagicApi api = helper == null ? null : helper.xmagicApi;
        return api == null ? textureId : api.process(textureId, width, height);
    }

    @Override
    public void onDetectFacePoints(float[] points) {
        // The beauty engine finds faces itself.
    }

    @Override
    public void onTextureDestroyed() {
        // The engine's textures go with the recorder's GL context: nothing of ours to free.
    }
}
