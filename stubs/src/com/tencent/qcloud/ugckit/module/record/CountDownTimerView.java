// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The count-down shown before recording starts.
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.widget.TextView;

public class CountDownTimerView extends TextView {
    public boolean mAnimationStart;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public void cancelDownAnimation() {
        mAnimationStart = false;
        setText("");
    }
}
