/*
 * Shows the UGCKit video editor for a file path passed in the intent and offers seven effect
 * buttons. Each button opens TCVideoEffectActivity with a numeric effect type. Whenever that
 * screen returns, the editor's player is set up again. The editor's config is marked for
 * publishing and, when the editing SDK already holds video info, gets a bitrate derived from it.
 * The edit listener and playback follow resume and pause, and back presses go to the editor.
 */
package tv.quasalia.android.ugsv.videoeditor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.UGCKitVideoEdit;
import com.tencent.qcloud.ugckit.module.VideoGenerateKit;
import com.tencent.qcloud.ugckit.module.editer.UGCKitEditConfig;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.ugc.TXVideoEditConstants;

import androidx.activity.OnBackPressedCallback;
import unnamed.VideoEditResultListener;
import unnamed.WindowInsetsHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCVideoEditerActivity extends FragmentActivity implements View.OnClickListener {
    public final VideoEditResultListener editListener = new VideoEditResultListener(this);
    public TextView filterText;
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); } finish(); }); // MultiModeListener kind 26 (R8-merged holder, cut at this line)
    public TextView stickerText;
    public TextView subtitleText;
    public TextView transitionText;
    public UGCKitVideoEdit videoEdit;
    public String videoPath;

    /**
     * The type is read on the other side as "fragment_type", and results come back to
     * onActivityResult under request code 2.
     */
    public final void startEffectActivity(int fragmentType) {
        Intent intent = new Intent(this, TCVideoEffectActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        startActivityForResult(intent, 2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.videoEdit.initPlayer();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_bgm) {
            startEffectActivity(1);
        } else if (id == R.id.tv_motion) {
            startEffectActivity(2);
        } else if (id == R.id.tv_speed) {
            startEffectActivity(3);
        } else if (id == 2131363959) {
            startEffectActivity(4);
        } else if (id == 2131363966) {
            startEffectActivity(5);
        } else if (id == R.id.tv_subtitle) {
            startEffectActivity(6);
        } else if (id == R.id.tv_transition) {
            startEffectActivity(7);
        }
    }

    public TextView bgmText;
    public TextView motionText;
    public TextView speedText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back is handed to the editor's own backPressed instead of finishing the activity
        // directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { videoEdit.backPressed(); } }); // BackPressedHandler kind 10 (R8-merged holder, cut at this line)
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017463);
        setContentView(2131558497);
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyEdgeToEdge(getWindow());
        }
        this.videoPath = getIntent().getStringExtra("key_video_editer_path");
        this.videoEdit = (UGCKitVideoEdit) findViewById(2131364046);
        UGCKitEditConfig config = new UGCKitEditConfig();
        // When the SDK has no video info, videoBitrate keeps the value UGCKitEditConfig starts
        // with.
        config.isPublish = true;
        TXVideoEditConstants.TXVideoInfo videoInfo = VideoEditerSDK.getInstance().getTXVideoInfo();
        if (videoInfo != null) {
            config.videoBitrate = VideoGenerateKit.getInstance().getDynamicVideoBitrate(videoInfo);
        }
        // The config is set before the video path and before initPlayer.
        this.videoEdit.setConfig(config);
        // An empty or missing path leaves the editor's current path in place, and initPlayer still
        // runs afterwards.
        if (!TextUtils.isEmpty(this.videoPath)) {
            this.videoEdit.setVideoPath(this.videoPath);
        }
        this.videoEdit.initPlayer();
        this.bgmText = (TextView) findViewById(R.id.tv_bgm);
        this.motionText = (TextView) findViewById(R.id.tv_motion);
        this.speedText = (TextView) findViewById(R.id.tv_speed);
        this.filterText = (TextView) findViewById(2131363959);
        this.stickerText = (TextView) findViewById(2131363966);
        this.subtitleText = (TextView) findViewById(R.id.tv_subtitle);
        this.transitionText = (TextView) findViewById(R.id.tv_transition);
        this.bgmText.setOnClickListener(this);
        this.motionText.setOnClickListener(this);
        this.speedText.setOnClickListener(this);
        this.filterText.setOnClickListener(this);
        this.stickerText.setOnClickListener(this);
        this.subtitleText.setOnClickListener(this);
        this.transitionText.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.videoEdit.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is attached before start, and on pause playback stops before the listener
        // is removed, so callbacks only arrive while resumed.
        this.videoEdit.setOnVideoEditListener(this.editListener);
        this.videoEdit.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.videoEdit.stop();
        this.videoEdit.setOnVideoEditListener(null);
    }
}
