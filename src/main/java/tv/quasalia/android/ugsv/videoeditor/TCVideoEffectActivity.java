/*
 * Opens a single UGCKit effect panel chosen by the "fragment_type" intent extra, in a full-screen,
 * untitled window. It widens the title bar's right button and gives the panel an intent to the
 * music menu screen. The effect listener and playback follow resume and pause, and back presses go
 * to the effect view.
 */
package tv.quasalia.android.ugsv.videoeditor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitVideoEffect;

import tv.quasalia.android.ugsv.MovieEditMusicMenuActivity;
import tv.quasalia.util.Display;

import androidx.activity.OnBackPressedCallback;
import unnamed.VideoEffectResultListener;
import unnamed.WindowInsetsHelper;

public class TCVideoEffectActivity extends FragmentActivity {
    public int effectType;
    public final VideoEffectResultListener effectListener = new VideoEffectResultListener(this);
    public UGCKitVideoEffect videoEffect;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // Back goes to the effect view's backPressed instead of finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { videoEffect.backPressed(); } }); // BackPressedHandler kind 11 (R8-merged holder, cut at this line)
        setTheme(2132017463);
        setContentView(2131558498);
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyEdgeToEdge(getWindow());
        }
        // A missing extra gives type 0, which is still passed to setEffectType.
        this.effectType = getIntent().getIntExtra("fragment_type", 0);
        this.videoEffect = (UGCKitVideoEffect) findViewById(2131364049);
        this.videoEffect.setEffectType(this.effectType);
        // The right button's layout params are changed in place and set again so the new width
        // takes effect. Its width is 44 dp, converted to pixels for this screen's density.
        ViewGroup.LayoutParams layoutParams = this.videoEffect.getTitleBar().getRightButton().getLayoutParams();
        layoutParams.width = Display.dpToPx(this, 44);
        this.videoEffect.getTitleBar().getRightButton().setLayoutParams(layoutParams);
        // The panel gets an intent to MovieEditMusicMenuActivity for picking music.
        this.videoEffect.setMusicIntent(new Intent(this, MovieEditMusicMenuActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.videoEffect.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is attached before start, and on pause playback stops before it is cleared.
        this.videoEffect.setOnVideoEffectListener(this.effectListener);
        this.videoEffect.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.videoEffect.stop();
        this.videoEffect.setOnVideoEffectListener(null);
    }
}
