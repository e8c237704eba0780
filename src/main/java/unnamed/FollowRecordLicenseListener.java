package unnamed;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.io.File;

import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;

/**
 * The follow-record screen's beauty licence check: ScopedTask kind 25 hands it CallbackAdapter's
 * licence body, which starts TaskRunnable4 kind 19's setup on a thread; those holders are R8-merged
 * and left out, so the two kinds stand here. Their other-version names are the record screen's:
 * ResourcePaths.setBasePath = XmagicResources.setResourcePath, SdkSetup.initFor + ButtonKt.prepare =
 * copyAssets + updateAssetVersion, ButtonKt.needsReset = isAssetVersionChanged, SdkSetup.start =
 * XmagicResources.initialize, beautyPanel/previewView = xmagicHelper/beautyPanelLayout.
 */
public final class FollowRecordLicenseListener implements TELicenseCheck.TELicenseCheckListener {
    public final TCVideoFollowRecordActivity activity;
    public final ActivityScope setupCallback;

    public FollowRecordLicenseListener(TCVideoFollowRecordActivity activity, ActivityScope setupCallback) {
        this.activity = activity;
        this.setupCallback = setupCallback;
    }

    /**
     * Zero means the license check passed; any other code is only logged, and the setup callback
     * is never invoked.
     */
    @Override
    public void onLicenseCheckFinish(int code, String message) {
        if (code == 0) {
            File file = new File(activity.getFilesDir(), "xmagic");
            XmagicResources.setResourcePath(file.getAbsolutePath());
            // File.list returns null when the directory does not exist or cannot be read.
            String[] names = file.list();
            // Resource setup runs on a new thread, off the callback's thread.
            new Thread(() -> setUp(file, names)).start();
            return;
        }
        TXCLog.e("TCVideoFollowRecordActivity", "鉴权失败，请检查鉴权url和key" + code + " " + message);
    }

    private void setUp(File resourceDir, String[] imagePaths) {
        if (!resourceDir.exists() || imagePaths == null || imagePaths.length == 0
                || ComposeMedalUiUtils.isAssetVersionChanged(activity)) {
            // Setup runs again when the resource directory is missing, empty, or from another version.
            XmagicResources.copyAssets(activity);
            ComposeMedalUiUtils.updateAssetVersion(activity);
        }
        XmagicResources.initialize(activity.getApplicationContext());
        // The beauty helper is built once per activity and refreshed on later runs; its listener is
        // reassigned either way.
        if (activity.xmagicHelper == null) {
            activity.xmagicHelper = new BeautyPanelState(activity, activity.beautyPanelLayout, TXUGCRecord.getInstance(activity).getBeautyManager());
        } else {
            activity.xmagicHelper.refresh();
        }
        activity.xmagicHelper.setListener(activity);
        setupCallback.helper = activity.xmagicHelper;
        // The callback runs on the activity's UI thread.
        activity.runOnUiThread(setupCallback);
    }
}
