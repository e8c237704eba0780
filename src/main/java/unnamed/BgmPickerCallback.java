/*
 * Routes one callback by kind to one of four reactions in the music menu activity: setting
 * controls from a busy flag, forwarding an event, returning a picked audio Uri as the activity
 * result, or disabling controls. The argument's runtime type must match the kind, or the cast
 * throws ClassCastException. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import tv.quasalia.android.ugsv.MovieEditMusicMenuActivity;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;

public final class BgmPickerCallback implements Invokable {
    /**
     * Fixed at construction; 0, 1 and 2 pick their own cases and any other number takes the
     * default branch.
     */
    public final int kind;
    public final MovieEditMusicMenuActivity activity;

    public BgmPickerCallback(MovieEditMusicMenuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MovieEditMusicMenuActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Boolean busy = (Boolean) value;
                    // Controls stay enabled only while not busy.
                    activity.setControlsEnabled(!busy);
                    return unit;
                }
            case 1:
                {
                    Unit event = (Unit) value;
                    activity.handleEvent();
                    return unit;
                }
            case 2:
                {
                    Intent intent = (Intent) value;
                    // Controls are disabled before the Uri is checked, so they also stay disabled
                    // on the error path.
                    activity.setControlsEnabled(false);
                    Uri data = intent.getData();
                    if (data != null) {
                        Intent result = new Intent();
                        // The position is unboxed to int, so a null value throws
                        // NullPointerException.
                        result.putExtra("bgm_position", (Integer) activity.bgmPosition.getValue());
                        result.putExtra("bgm_path", data.toString());
                        // Result code 1 is sent rather than RESULT_OK (-1), and the activity
                        // finishes right after.
                        activity.setResult(1, result);
                        activity.finish();
                    } else {
                        ViewUtilsKt.showErrorToast(activity, 2131953098);
                    }
                    return unit;
                }
            default:
                {
                    Unit event = (Unit) value;
                    activity.setControlsEnabled(false);
                    return unit;
                }
        }
    }
}
