/*
 * Dismiss listener whose behaviour is picked by an integer given at construction. onDismiss
 * switches on that integer and casts the stored target to the class that case expects, then runs
 * that case's action with the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;

import tv.quasalia.android.RadioBroadcastActivity;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;
    /**
     * type chooses the case in onDismiss; target must be an instance of the class that case casts
     * to, or the cast fails only when the dialog is dismissed.
     */
    public DismissAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0: {
                final Activity activity = (CreateOpenChatActivity) target;
                int i = CreateOpenChatActivity.f;
                // Case 0 closes the activity once its dialog is gone.
                activity.finish();
                return;
            }
            case 1:
                DialogHelper.onDialogDismissed((DialogHelper) target, dialog);
                return;
            case 2: {
                final RadioBroadcastActivity activity = (RadioBroadcastActivity) target;
                int i = RadioBroadcastActivity.initialState;
                final GiftQueues giftQueues = activity.getBroadcastViewModel().getGiftQueues();
                // The counter is reset while holding the queues' own lock, so other code that
                // synchronizes on the same object sees the reset; the queues are reactivated only
                // after it.
                synchronized (giftQueues) {
                    giftQueues.count = 0;
                }
                activity.getBroadcastViewModel().getGiftQueues().setActive(true);
                return;
            }
            case 3:
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) target, dialog);
                return;
            case 4:
                com.applovin.impl.h.d((com.applovin.impl.h) target, dialog);
                return;
            // Any type other than 0 to 4 treats the target as a Runnable.
            default:
                com.applovin.impl.h2.b((Runnable) target, dialog);
                return;
        }
    }
}
