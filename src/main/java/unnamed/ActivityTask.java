package unnamed;

import tv.quasalia.util.ViewUtilsKt;

/**
 * Written from its callers (in no file of the tree): a broadcast screen's UI task by kind. Kind 4
 * (ImageTargetHolder, an on-air image with a QR code that is replaced) tells the broadcaster why.
 */
public final class ActivityTask implements Runnable {
    public final LiveBroadcastActivity2 activity;
    public final int kind;

    public ActivityTask(LiveBroadcastActivity2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_image_contains_qr_code);
        }
    }
}
