/*
 * Runnable that adjusts the progress bar of a karaoke list dialog, with the action code choosing
 * the change. Code 0 tints the bar's indeterminate drawable with a color resource in SRC_IN mode,
 * and any other code makes the bar visible. Both paths need the dialog's binding to be
 * initialized.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import tv.quasalia.dialog.KaraokeSimpleListDialog;
import kotlin.jvm.internal.Intrinsics;

public final class KaraokeProgressTask
implements Runnable {
    public final int action;
    public final KaraokeSimpleListDialog dialog;

    public KaraokeProgressTask(KaraokeSimpleListDialog karaokeSimpleListDialog, int i2) {
        this.action = i2;
        this.dialog = karaokeSimpleListDialog;
    }

    @Override
    public final void run() {
        int n2 = this.action;
        KaraokeSimpleListDialog karaokeSimpleListDialog = this.dialog;
        switch (n2) {
            case 0: {
                EventLiveBinding binding = karaokeSimpleListDialog.binding;
                if (binding == null) {
                    // An unset binding throws UninitializedPropertyAccessException naming binding;
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable indeterminateDrawable = ((ProgressBar) binding.progressBar).getIndeterminateDrawable();
                Resources resources = karaokeSimpleListDialog.getResources();
                // A null theme resolves the color without a theme; SRC_IN keeps the drawable's
                // shape and replaces its color.
                indeterminateDrawable.setColorFilter(resources.getColor(2131100524, null), PorterDuff.Mode.SRC_IN);
                return;
            }
            default: {
                // The 0 passed to setVisibility below is View.VISIBLE.
                EventLiveBinding binding = karaokeSimpleListDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.progressBar).setVisibility(0);
                return;
            }
        }
    }
}
