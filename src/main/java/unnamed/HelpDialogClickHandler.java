/*
 * Click listener for a billing dialog fragment that acts by kind. Kind 0 opens a help web page in
 * WebActivity, kind 1 shows an informational alert, and any other value dismisses the fragment.
 * Kinds 0 and 1 need a live host activity; when it is null or destroyed they only report a message
 * and do nothing else.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tv.quasalia.android.WebActivity;

public final class HelpDialogClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; fixed at construction.
     */
    public final int kind;
    public final BillingDialogFragment fragment;

    public HelpDialogClickHandler(BillingDialogFragment billingDialogFragment, int i) {
        this.kind = i;
        this.fragment = billingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // A destroyed host is handled the same way as a missing one.
                    if (activity.isDestroyed()) {
                        Reporter.report("*** dead activity found!! ***");
                        return;
                    } else {
                        // Starts the page through the fragment, with an intent built from the host
                        // activity and a fixed page address.
                        fragment.startActivity(IntentFactory.createIntent(WebActivity.intentFactory, activity, "https://service.example/help/ebizrule.html", 28));
                        return;
                    }
                } else {
                    Reporter.report("*** dead activity found!! ***");
                    return;
                }
            }
            case 1: {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    if (activity2.isDestroyed()) {
                        Reporter.report("*** dead activity found!! ***");
                        return;
                    } else {
                        // Title, message and icon come from resources. The OK button has no
                        // listener, so pressing it only closes the dialog.
                        new AlertDialog.Builder(activity2).setTitle(activity2.getString(2131952122)).setMessage(activity2.getString(2131953063)).setIcon(2131231459).setPositiveButton("OK", null).show();
                        return;
                    }
                }
                Reporter.report("*** dead activity found!! ***");
                return;
            }
            default:
                // Dismisses without any activity check.
                fragment.dismiss();
                return;
        }
    }
}
