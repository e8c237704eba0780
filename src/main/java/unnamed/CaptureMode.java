/*
 * Four capture modes, each pairing two icon resource ids with a Bitmap icon slot that starts null.
 */
package unnamed;

import android.graphics.Bitmap;

public enum CaptureMode {

    CAMERA(2131231300, 2131231302),
    COLLABO(2131231303, 2131231305),
    IMPORT(2131231306, 2131231308),
    PHOTO_MOTION(2131231309, 2131231311);

    /**
     * Unlike secondaryIconRes, iconRes is not final and can be reassigned after construction.
     */
    public int iconRes;

    public final int secondaryIconRes;

    public Bitmap icon;

    CaptureMode(int iconRes, int secondaryIconRes) {
        this.iconRes = iconRes;
        this.secondaryIconRes = secondaryIconRes;
        this.icon = null;
    }

}
