/*
 * Hosts a UGCKit picture picker in a full-screen, untitled window and hands its back, pick and
 * generate callbacks to listener objects that hold this activity. Bitmap loading pauses and
 * resumes with the activity. The pick and generate listeners are detached on destroy. Results that
 * come back through resultLauncher are passed up to this activity's caller only when they are OK.
 * The picker then closes whatever the result was.
 */
package tv.quasalia.android.ugsv.videochoose;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitPicturePicker;

import unnamed.PicturePickerBackClickListener;
import unnamed.PicturePickerGenerateListener;
import unnamed.PicturePickerSelectListener;
import unnamed.WindowInsetsHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCPicturePickerActivity extends FragmentActivity {
    public UGCKitPicturePicker mPicturePicker;
    /**
     * -1 is Activity.RESULT_OK, so a cancelled result still calls finish but sends no data back.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); } finish(); }); // MultiModeListener kind 24 (R8-merged holder, cut at this line)

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN, and both must be set before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017541);
        setContentView(2131558490);
        // Edge-to-edge insets are applied only from API 35 on.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyEdgeToEdge(getWindow());
        }
        this.mPicturePicker = (UGCKitPicturePicker) findViewById(2131363371);
        this.mPicturePicker.getTitleBar().setOnBackClickListener(new PicturePickerBackClickListener(this));
        this.mPicturePicker.setOnPickerListener(new PicturePickerSelectListener(this));
        this.mPicturePicker.setOnPictureGenerateListener(new PicturePickerGenerateListener(this));
    }

    @Override
    public final void onDestroy() {
        // The listeners are cleared before the activity is torn down, so the picker's callbacks
        // stop reaching it.
        this.mPicturePicker.setOnPictureGenerateListener(null);
        this.mPicturePicker.setOnPickerListener(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mPicturePicker.pauseRequestBitmap();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mPicturePicker.resumeRequestBitmap();
    }
}
