/*
 * Shows a picture-join screen. onCreate reads picture paths from the intent extra "pic_list" and
 * gives them to the UGCKitPictureJoin view in its layout, and the result listener is attached only
 * between onResume and onPause. A system back press stops playback and finishes. When an activity
 * started through resultLauncher returns, its result is passed on and this screen closes.
 */
package tv.quasalia.android.ugsv.videojoiner;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitPictureJoin;

import java.util.ArrayList;

import unnamed.PictureJoinResultListener;
import unnamed.PictureJoinBackListener;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCPictureJoinActivity extends FragmentActivity
{
    public static final int INITIAL_CODE = 0;

    public final PictureJoinResultListener pictureJoinListener = new PictureJoinResultListener(this);
    public final ActivityResultLauncher resultLauncher;
    public UGCKitPictureJoin pictureJoin;

    public TCPictureJoinActivity()
    {
        // Registered in the constructor because AndroidX requires launchers to be registered
        // before the activity starts. The callback copies the child's data into this activity's
        // result only when the child's code is -1, and finishes in every case.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); } finish(); }); // MultiModeListener kind 23 (R8-merged holder, cut at this line)
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { pictureJoin.stopPlay(); finish(); } }); // BackPressedHandler kind 8 (R8-merged holder, cut at this line)
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017542);
        setContentView(2131558899);
        pictureJoin = (UGCKitPictureJoin) findViewById(2131363373);
        // A missing extra yields null, which is passed to the view unchanged.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("pic_list");
        pictureJoin.setInputPictureList(stringArrayListExtra);
        pictureJoin.getTitleBar().setOnBackClickListener(new PictureJoinBackListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses and the listener is detached together, and onResume reverses both in the
        // opposite order.
        pictureJoin.pausePlay();
        pictureJoin.setOnPictureJoinListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        pictureJoin.setOnPictureJoinListener(pictureJoinListener);
        pictureJoin.resumePlay();
    }
}
