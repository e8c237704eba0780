// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The swipe-to-change-filter layer over the preview, tied to the beauty panel.
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;

public class ScrollFilterView extends FrameLayout {
    private BeautyPanel beautyPanel;

    public ScrollFilterView(Context context) {
        super(context);
    }

    public void setBeautyPannel(BeautyPanel panel) { beautyPanel = panel; }
    public BeautyPanel getBeautyPannel() { return beautyPanel; }
}
