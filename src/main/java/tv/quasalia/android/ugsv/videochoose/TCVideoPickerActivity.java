/*
 * Hosts a UGCKit video picker in a full-screen, untitled window and hands its back and pick
 * callbacks to listener objects that hold this activity. Bitmap loading follows the activity's
 * pause and resume. A result that comes back through resultLauncher closes the picker only when it
 * is OK.
 */
package tv.quasalia.android.ugsv.videochoose;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;

import unnamed.VideoPickerBackClickListener;
import unnamed.VideoPickerSelectListener;
import unnamed.WindowInsetsHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class TCVideoPickerActivity extends FragmentActivity {
    public UGCKitVideoPicker mVideoPicker;
    /**
     * Only RESULT_OK (-1) forwards the data and finishes, so any other result code leaves the
     * picker open for another choice.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == -1) { setResult(-1, result.getData()); finish(); } }); // MultiModeListener kind 28 (R8-merged holder, cut at this line)

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests no title bar and a fullscreen window, which must happen before the content view
        // is set.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setTheme(2132017541);
        setContentView(2131558499);
        // Edge-to-edge handling is applied only on API 35 or newer.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyEdgeToEdge(getWindow());
        }
        this.mVideoPicker = (UGCKitVideoPicker) findViewById(2131364040);
        this.mVideoPicker.getTitleBar().setOnBackClickListener(new VideoPickerBackClickListener(this));
        this.mVideoPicker.setOnPickerListener(new VideoPickerSelectListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mVideoPicker.pauseRequestBitmap();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mVideoPicker.resumeRequestBitmap();
    }
}
