/*
 * Runs a follow-recording screen built around one source video. onCreate checks Tencent SDK setup
 * and finishes at once if it fails. Otherwise it reads the source path from the intent, gives the
 * UGCKitVideoMixRecord view a single-video mix config, and wires its listeners and the recorder's
 * process listener. It then starts a license check through BeautyPanelState on a scope created for
 * this activity. The view starts in onResume and stops in onStop, which also pauses the beauty
 * helper; onDestroy releases the view and clears the shared effect registry. state is 0 after
 * construction, 1 after a stop and 3 after destroy.
 */
package tv.quasalia.android.ugsv.videorecord;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.UGCKitVideoMixRecord;
import com.tencent.qcloud.ugckit.module.mixrecord.MixRecordConfigBuildInfo;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.xmagic.XmagicApi;

import java.util.ArrayList;

import tv.quasalia.util.SetupTencentUtil;

import unnamed.BeautyPanelState;
import unnamed.EffectRegistryHolder;
import androidx.activity.OnBackPressedCallback;
import unnamed.PropertyRegistry;
import unnamed.FollowRecordResultCallback;
import unnamed.FollowRecordBackListener;
import unnamed.FollowRecordMixListener;
import unnamed.CoroutineUtils;
import unnamed.FollowRecordProcessListener;
import unnamed.FollowRecordFilterListener;
import unnamed.AppLogger;
import unnamed.ActivityScope;
import unnamed.WindowInsetsUtil;
import unnamed.FollowRecordLicenseListener;
import unnamed.StartActivityContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BeautyPanelController;
import androidx.activity.result.contract.ActivityResultContracts;

public class TCVideoFollowRecordActivity extends FragmentActivity
        implements BeautyPanelController
{
    public static final int INITIAL_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher pickerLauncher;
    public UGCKitVideoMixRecord mixRecordView;
    public int state;
    public boolean isActive;
    public BeautyPanelState xmagicHelper;
    public RelativeLayout beautyPanelLayout;
    public String videoPath;

    public TCVideoFollowRecordActivity()
    {
        state = INITIAL_CODE;
        isActive = true;

        // Both launchers are registered in the constructor, as AndroidX requires, and share
        // FollowRecordResultCallback; its second argument, 0 or 1, tells the two apart.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new FollowRecordResultCallback(this, INITIAL_CODE));

        pickerLauncher = registerForActivityResult(
                new StartActivityContract(0),
                new FollowRecordResultCallback(this, 1));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        mixRecordView.screenOrientationChange();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // On failure the activity finishes before any view exists. A finish() inside onCreate goes
        // straight to onDestroy and skips onStart, onResume and onStop, so only onDestroy has to
        // cope with a null mixRecordView.
        if (!SetupTencentUtil.setupIfNeeded(this)) {
            AppLogger.error("Tencent unavailable in TCVideoFollowRecordActivity" + SetupTencentUtil.getLastErrorInfo());

            finish();
            return;
        }

        // Back calls release(), which hides the beauty and sound panels and shows the bottom and
        // right layouts. Only when the bottom layout's visibility is already 0 does the view's own
        // backPressed run. The handler reads mixRecordView only when invoked, so it can be
        // registered before the view is found.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { if (mixRecordView.getFollowRecordBottomLayout().getVisibility() != 0) { release(); } else { mixRecordView.backPressed(); } } }); // BackPressedHandler kind 12 (R8-merged holder, cut at this line; its r() = release())

        getWindow().addFlags(2097152);
        getWindow().addFlags(128);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017537);

        Intent intent = getIntent();
        // With no intent, videoPath stays null, and that null still becomes the single entry of
        // the video list below.
        if (intent == null) {
            TXCLog.e("TCVideoFollowRecordActivity", "intent is null");
        } else {
            videoPath = intent.getStringExtra("key_video_editer_path");
        }

        setContentView(2131558495);

        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsUtil.applyEdgeToEdge(getWindow());
        }

        mixRecordView = (UGCKitVideoMixRecord) findViewById(2131364041);
        beautyPanelLayout = mixRecordView.getBeautyPanel();

        ArrayList<String> videos = new ArrayList<>();
        videos.add(videoPath);
        MixRecordConfigBuildInfo mixInfo = new MixRecordConfigBuildInfo(
                videos, 0, 1440, 1280, 0);
        mixRecordView.setMixRecordInfo(mixInfo);

        mixRecordView.getTitleBar().setOnBackClickListener(new FollowRecordBackListener(this));
        mixRecordView.setOnMixRecordListener(new FollowRecordMixListener(this));

        TXUGCRecord recorder = TXUGCRecord.getInstance(this);
        recorder.setVideoProcessListener(new FollowRecordProcessListener(this));

        // This is a static field. Storing the application context rather than the activity keeps
        // it from holding this screen after destroy. It is set before execute runs the license
        // listener.
        BeautyPanelState.appContext = getApplicationContext();

        int defaultFlags = ActivityScope.DEFAULT_FLAGS;
        ActivityScope scope = CoroutineUtils.createScope(this, false);

        BeautyPanelState.execute(new FollowRecordLicenseListener(this, scope)); // ScopedTask kind 25 (R8-merged holder, cut at this line)
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Written before the null check, so state is 3 even after an early finish.
        state = 3;
        // The view is missing when onCreate finished early.
        if (mixRecordView != null) {
            mixRecordView.release();
        }

        // TCVideoRecordActivity clears the same instance the same way, so emptying it here also
        // empties it for any other screen still using it.
        PropertyRegistry registry = EffectRegistryHolder.instance;
        registry.keys.clear();
        registry.propertyMap.clear();
        registry.syncCache.clear();
    }

    @Override
    public final void onResume() {
        // start runs on each resume, while the matching stop is in onStop through
        // stopRecordingSession.
        mixRecordView.start();
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopRecordingSession();
    }

    public final void stopRecordingSession() {
        state = 1;

        BeautyPanelState helper = xmagicHelper;
        // xmagicHelper is never assigned in this class; when it is null, only the view is stopped.
        if (helper == null) {
            mixRecordView.stop();
            return;
        }

        XmagicApi api = helper.xmagicApi;
        if (api != null) {
            api.onPause();
        }

        // The helper is itself the sensor listener, so unregistering it stops its sensor events
        // while the screen is stopped.
        helper.sensorManager.unregisterListener(helper);
        mixRecordView.stop();
    }

    @Override
    public final void attachPanel(BeautyPanel beautyPanel) {
        mixRecordView.getScrollFilterView().setBeautyPannel(beautyPanel);
        beautyPanel.setOnFilterChangeListener(new FollowRecordFilterListener(this, beautyPanel));
    }

    @Override
    public final void release() {
        // A running countdown is cancelled first; mAnimationStart skips the call when no countdown
        // is running.
        if (mixRecordView.getCountDownTimerView().mAnimationStart) {
            mixRecordView.getCountDownTimerView().cancelDownAnimation();
        }

        mixRecordView.getBeautyPanel().setVisibility(View.GONE);
        mixRecordView.getSoundEffectPannel().setVisibility(View.GONE);
        // Showing the bottom layout here means the next back press reaches the view's backPressed
        // instead of release().
        mixRecordView.getFollowRecordBottomLayout().setVisibility(View.VISIBLE);
        mixRecordView.getFollowRecordRightLayout().setVisibility(View.VISIBLE);
    }
}
