/*
 * Shows a UGCKit video-cut view for a video passed in through intent extras, in a full-screen,
 * untitled window. Playback and the cut listener are tied to resume and pause, so cut callbacks
 * arrive only while the screen is in the foreground. The cut view is released on destroy. Back
 * presses close the screen. Results that come back through resultLauncher are passed up when they
 * are OK, and the screen closes in any case.
 */
package tv.quasalia.android.ugsv.videoeditor;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitVideoCut;

import androidx.activity.OnBackPressedCallback;
import unnamed.VideoCutBackClickListener;
import unnamed.VideoCutResultListener;
import unnamed.WindowInsetsHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCVideoCutActivity extends FragmentActivity {
    public final String tag = TCVideoCutActivity.class.getSimpleName();
    public final VideoCutResultListener cutListener = new VideoCutResultListener(this);
    /**
     * -1 is RESULT_OK, and finish runs on every result, including a cancel.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); } finish(); }); // MultiModeListener kind 25 (R8-merged holder, cut at this line)
    public UGCKitVideoCut videoCut;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the content view is set, this callback simply finishes on back,
        // whatever the cut state.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { finish(); } }); // BackPressedHandler kind 9 (R8-merged holder, cut at this line)
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017463);
        setContentView(2131558496);
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyEdgeToEdge(getWindow());
        }
        this.videoCut = (UGCKitVideoCut) findViewById(2131364043);
        String videoEditPath = getIntent().getStringExtra("key_video_editer_path");
        String videoUriPath = getIntent().getStringExtra("key_video_editer_uri_path");
        // On API 29 and up, a non-empty URI path wins over the file path. On API 28, or with an
        // empty URI extra, the file path is used, and it may be null.
        String path = videoEditPath;
        if (Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(videoUriPath)) {
            path = videoUriPath;
        }
        this.videoCut.setVideoPath(path);
        this.videoCut.getTitleBar().setOnBackClickListener(new VideoCutBackClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cut view is released after the activity's own teardown.
        this.videoCut.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is attached before playback starts, and on pause playback stops before the
        // listener is removed.
        this.videoCut.setOnCutListener(this.cutListener);
        this.videoCut.startPlay();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.videoCut.stopPlay();
        this.videoCut.setOnCutListener(null);
    }
}
