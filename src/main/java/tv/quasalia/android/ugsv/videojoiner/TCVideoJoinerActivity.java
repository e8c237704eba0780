/*
 * Sets up a video-join screen. onCreate reads a serialized list from the intent extra
 * "multi_video", builds a UGCKitVideoJoin from this activity and gives it the list. The result
 * listener is attached only while the screen is resumed. A result from an activity started through
 * resultLauncher is forwarded when its code is -1, and the screen then finishes.
 */
package tv.quasalia.android.ugsv.videojoiner;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitVideoJoin;

import java.util.ArrayList;

import unnamed.VideoJoinResultListener;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCVideoJoinerActivity extends FragmentActivity
{
    public static final int INITIAL_CODE = 0;

    public final VideoJoinResultListener videoJoinListener = new VideoJoinResultListener(this);
    public final ActivityResultLauncher resultLauncher;
    public UGCKitVideoJoin videoJoin;
    public ArrayList videoList;

    public TCVideoJoinerActivity()
    {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); } finish(); }); // MultiModeListener kind 27 (R8-merged holder, cut at this line)
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // The cast is unchecked: a missing extra gives null, and a Serializable that is not an
        // ArrayList throws ClassCastException here.
        videoList = (ArrayList) getIntent().getSerializableExtra("multi_video");
        videoJoin = new UGCKitVideoJoin(this);
        videoJoin.setVideoJoinList(videoList);
    }

    @Override
    public final void onPause() {
        super.onPause();
        videoJoin.setVideoJoinListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        videoJoin.setVideoJoinListener(videoJoinListener);
    }
}
