/*
 * Runs the standard recording screen. onCreate checks Tencent SDK setup and finishes at once if it
 * fails. Otherwise it configures the UGCKitVideoRecord view with UGCKitRecordConfig, wires
 * title-bar, record, music and process listeners, clears VideoRecordSDK's last record, and starts
 * a license check through BeautyPanelState. Music picked elsewhere comes back through
 * onActivityResult under request code 1 and is applied to the view. The view starts in onStart and
 * stops in onStop, which also pauses the beauty helper; onDestroy releases the view and clears the
 * shared effect registry. state is 0 after construction, 1 after a stop and 3 after destroy.
 */
package tv.quasalia.android.ugsv.videorecord;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.XmagicApi;

import tv.quasalia.util.SetupTencentUtil;

import unnamed.BeautyPanelState;
import unnamed.RecordLicenseListener;
import unnamed.EffectRegistryHolder;
import androidx.activity.OnBackPressedCallback;
import unnamed.PropertyRegistry;
import unnamed.CoroutineUtils;
import unnamed.AppLogger;
import unnamed.ActivityScope;
import unnamed.VideoRecordMusicCallback;
import unnamed.WindowInsetsUtil;
import unnamed.VideoRecordBackListener;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.VideoRecordListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.VideoRecordProcessListener;
import unnamed.VideoRecordFilterListener;
import unnamed.BeautyPanelController;

public class TCVideoRecordActivity extends FragmentActivity
        implements BeautyPanelController
{
    public static final int INITIAL_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;
    public UGCKitVideoRecord videoRecordView;
    public BeautyPanelState xmagicHelper;
    public RelativeLayout beautyPanelLayout;
    public int state;

    public TCVideoRecordActivity()
    {
        // Registered in the constructor, as AndroidX requires. onCreate creates a separate
        // VideoRecordMusicCallback as the music choose listener.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new VideoRecordMusicCallback(this));
        state = INITIAL_CODE;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with a non-null intent is handled; resultCode is not checked.
        if (requestCode != 1 || intent == null) {
            return;
        }

        MusicInfo musicInfo = new MusicInfo();
        musicInfo.path = intent.getStringExtra("bgm_path");
        // A missing bgm_position extra gives -1, and a missing bgm_path leaves path null.
        musicInfo.position = intent.getIntExtra("bgm_position", -1);
        videoRecordView.setRecordMusicInfo(musicInfo);
        videoRecordView.getRecordRightLayout().setMusicText(true);
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        videoRecordView.screenOrientationChange();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Unlike the follow screen, this callback is registered before the SDK check, so it exists
        // even when onCreate finishes early. Back calls release() until the bottom layout's
        // visibility is 0, and after that the view's backPressed runs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { if (videoRecordView.getRecordBottomLayout().getVisibility() != 0) { release(); } else { videoRecordView.backPressed(); } } }); // BackPressedHandler kind 13 (R8-merged holder, cut at this line; its r() = release())

        getWindow().addFlags(2097152);
        getWindow().addFlags(128);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);

        // On failure, finish() leads straight to onDestroy without onStart, onPause or onStop, so
        // only onDestroy null-checks videoRecordView.
        if (!SetupTencentUtil.setupIfNeeded(this)) {
            AppLogger.error("Tencent unavailable in TCVideoRecordActivity" + SetupTencentUtil.getLastErrorInfo());

            finish();
            return;
        }

        // Set after the SDK check and before execute runs the license listener. The application
        // context keeps the static field from holding this activity.
        BeautyPanelState.appContext = getApplicationContext();
        setTheme(2132017590);
        setContentView(2131558500);

        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsUtil.applyEdgeToEdge(getWindow());
        }

        videoRecordView = (UGCKitVideoRecord) findViewById(2131364053);
        beautyPanelLayout = videoRecordView.getBeautyPanel();

        UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
        videoRecordView.setConfig(config);

        videoRecordView.getTitleBar().setOnBackClickListener(new VideoRecordBackListener(this));
        videoRecordView.setOnRecordListener(new VideoRecordListener(this));
        videoRecordView.setOnMusicChooseListener(new VideoRecordMusicCallback(this));

        VideoRecordSDK.getInstance().clearLastRecord();

        TXUGCRecord recorder = TXUGCRecord.getInstance(this);
        // Unlike the follow screen, the recorder instance is passed to both the process listener
        // and the license listener below.
        recorder.setVideoProcessListener(new VideoRecordProcessListener(this, recorder));

        int defaultFlags = ActivityScope.DEFAULT_FLAGS;
        ActivityScope scope = CoroutineUtils.createScope(this, false);

        BeautyPanelState.execute(new RecordLicenseListener(this, recorder, scope)); // DispatchingCallback kind 27 (R8-merged holder, cut at this line)
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Written before the null check, so state is 3 even after an early finish.
        state = 3;
        // The view is missing when onCreate finished early.
        if (videoRecordView != null) {
            videoRecordView.release();
        }

        // This is the same shared registry the follow screen clears; its three collections are
        // emptied on every destroy.
        PropertyRegistry registry = EffectRegistryHolder.instance;
        registry.keys.clear();
        registry.propertyMap.clear();
        registry.syncCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The view itself keeps running until onStop; only the music panel is closed here.
        if (videoRecordView.getRecordMusicPannel().getVisibility() == View.VISIBLE) {
            videoRecordView.getRecordMusicPannel().closeRecordMusicPanel();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Started in onStart to pair with stop in onStop, while the follow screen starts its view
        // in onResume.
        videoRecordView.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 1;

        // xmagicHelper is not assigned in this class. Without it only the view is stopped;
        // otherwise its Xmagic API is paused and it is removed as a sensor listener first.
        BeautyPanelState helper = xmagicHelper;
        if (helper == null) {
            videoRecordView.stop();
            return;
        }

        XmagicApi api = helper.xmagicApi;
        if (api != null) {
            api.onPause();
        }

        helper.sensorManager.unregisterListener(helper);
        videoRecordView.stop();
    }

    @Override
    public final void attachPanel(BeautyPanel beautyPanel) {
        videoRecordView.getScrollFilterView().setBeautyPannel(beautyPanel);
        beautyPanel.setOnFilterChangeListener(new VideoRecordFilterListener(this, beautyPanel));
    }

    @Override
    public final void release() {
        if (videoRecordView.getCountDownTimerView().mAnimationStart) {
            videoRecordView.getCountDownTimerView().cancelDownAnimation();
        }

        // Unlike the follow screen's release, this one also closes the music panel before the
        // default panels are restored.
        if (videoRecordView.getRecordMusicPannel().getVisibility() == View.VISIBLE) {
            videoRecordView.getRecordMusicPannel().closeRecordMusicPanel();
        }

        videoRecordView.getBeautyPanel().setVisibility(View.GONE);
        videoRecordView.getSoundEffectPannel().setVisibility(View.GONE);
        // With the bottom layout shown again, the next back press goes to the view's backPressed.
        videoRecordView.getRecordBottomLayout().setVisibility(View.VISIBLE);
        videoRecordView.getRecordRightLayout().setVisibility(View.VISIBLE);
    }
}
