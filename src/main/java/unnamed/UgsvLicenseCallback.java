/*
 * Handles two callbacks for UgsvSelectionActivity. An activity result of -1 (Activity.RESULT_OK)
 * finishes the activity. A nonzero license-check code sets licenseFailed and reports the code and
 * message.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.xmagic.telicense.TELicenseCheck;

import tv.quasalia.android.ugsv.UgsvSelectionActivity;

public final class UgsvLicenseCallback implements ActivityResultCallback<ActivityResult>, TELicenseCheck.TELicenseCheckListener {
    public final UgsvSelectionActivity activity;

    public UgsvLicenseCallback(UgsvSelectionActivity ugsvSelectionActivity) {
        this.activity = ugsvSelectionActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            this.activity.finish();
        }
    }

    @Override // com.tencent.xmagic.telicense.TELicenseCheck.TELicenseCheckListener
    public void onLicenseCheckFinish(int code, String message) {
        // Code 0 returns without touching licenseFailed, so a flag set by an earlier failure stays
        // set.
        if (code != 0) {
            this.activity.licenseFailed = true;
            // The report is a fixed message followed by the code and the message, separated by a
            // space.
            ErrorReporter.report("鉴权失败，请检查鉴权url和key" + code + " " + message);
        }
    }
}
