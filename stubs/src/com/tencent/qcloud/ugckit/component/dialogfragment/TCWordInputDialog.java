// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The subtitle word input dialog. `C` is the name the shrunk caller uses for the dialog's own posted
// runnable (a merged runnable kind runs it): the stand-in has no input field of its own, so there is
// nothing to focus and it does nothing.
package com.tencent.qcloud.ugckit.component.dialogfragment;

import androidx.fragment.app.DialogFragment;

public class TCWordInputDialog extends DialogFragment {
    public static void C(TCWordInputDialog dialog) {
    }
}
