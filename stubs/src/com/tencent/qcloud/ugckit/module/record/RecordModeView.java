// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The record screen's mode switch (photo / tap / hold). `a` is the name the shrunk caller uses for
// the view's own posted runnable (a merged runnable kind runs it); the stand-in has no mode
// animation to run, so it only lays the view out again.
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.widget.LinearLayout;

public class RecordModeView extends LinearLayout {
    public RecordModeView(Context context) {
        super(context);
    }

    public static void a(RecordModeView view) {
        view.requestLayout();
    }
}
