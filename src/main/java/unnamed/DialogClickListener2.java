/*
 * Dialog button listener whose action depends on the kind given at construction. Kind 0 dismisses
 * the dialog. Kind 1 and every other kind only read a companion object into a local and then
 * return.
 */
package unnamed;

import android.content.DialogInterface;

import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener2(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                {
                    FanclubProfileEditCompanion liveviewKey = FanclubProfileEditActivity.Companion;
                    return;
                }
            default:
                {
                    RenewMoviePublishActivity.Companion renewMoviePublishCompanion = RenewMoviePublishActivity.Companion;
                    return;
                }
        }
    }
}
