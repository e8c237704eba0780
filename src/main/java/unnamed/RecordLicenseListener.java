package unnamed;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.io.File;

import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;

/**
 * The record screen's beauty licence check: DispatchingCallback kind 27's licence body, and the
 * resource and helper setup it starts on a thread (TaskRunner2 kind 6); both holders are R8-merged
 * and left out, so their two kinds stand here.
 */
public final class RecordLicenseListener implements TELicenseCheck.TELicenseCheckListener {
    public final TCVideoRecordActivity activity;
    public final TXUGCRecord recorder;
    public final ActivityScope scope;

    public RecordLicenseListener(TCVideoRecordActivity activity, TXUGCRecord recorder, ActivityScope scope) {
        this.activity = activity;
        this.recorder = recorder;
        this.scope = scope;
    }

    /**
     * Error code 0 means the check passed. The resource path is set before the loading thread
     * starts, so the thread sees it. files is null when the directory does not exist. Any other
     * code is only logged.
     */
    @Override
    public void onLicenseCheckFinish(int errorCode, String message) {
        if (errorCode == 0) {
            File resourceDir = new File(activity.getFilesDir(), "xmagic");
            XmagicResources.setResourcePath(resourceDir.getAbsolutePath());
            String[] files = resourceDir.list();
            new Thread(() -> setUp(resourceDir, files)).start();
            return;
        }
        TXCLog.e("tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity", "鉴权失败，请检查鉴权url和key" + errorCode + " " + message);
    }

    private void setUp(File resourceDir, String[] resourceNames) {
        // Assets are copied again when the directory is missing, the list is null or empty, or the
        // asset version changed; the new version is stored after copying.
        if (!resourceDir.exists() || resourceNames == null || resourceNames.length == 0
                || ComposeMedalUiUtils.isAssetVersionChanged(activity)) {
            XmagicResources.copyAssets(activity);
            ComposeMedalUiUtils.updateAssetVersion(activity);
        }
        XmagicResources.initialize(activity.getApplicationContext());
        TXBeautyManager beautyManager = recorder.getBeautyManager();
        // The helper is built once and refreshed on later calls; the listener is set in both cases.
        if (activity.xmagicHelper == null) {
            activity.xmagicHelper = new BeautyPanelState(activity, activity.beautyPanelLayout, beautyManager);
        } else {
            activity.xmagicHelper.refresh();
        }
        activity.xmagicHelper.setListener(activity);
        scope.helper = activity.xmagicHelper;
        // The callback is posted to the UI thread once setup has finished.
        activity.runOnUiThread(scope);
    }
}
