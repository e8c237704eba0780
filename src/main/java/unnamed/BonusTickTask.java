package unnamed;

import android.app.Dialog;

/**
 * Written from its caller (AdBonusDialogFragment; in no file of the tree): the draw dialog's timer
 * at the ad bonus' end. Kind 0 closes the dialog, whose bonus can no longer be drawn.
 */
public final class BonusTickTask implements Runnable {
    public final Dialog dialog;
    public final int kind;

    public BonusTickTask(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
