// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The video editor's time line; a plain view here (it only travels to TCStaticFilterFragment.A).
package com.tencent.qcloud.ugckit.module.effect;

import android.content.Context;
import android.widget.FrameLayout;

public class TimeLineView extends FrameLayout {
    public TimeLineView(Context context) {
        super(context);
    }
}
