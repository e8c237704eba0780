// Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any
// registry. Its screens (record, cut, edit, effect, join, pickers) are plain placeholder views: a
// title bar with a back and a "Next" button over an empty area. The media work is native LiteAV
// and can't run here, so each screen passes its input through to its listener when "Next" is
// tapped. Written from the app's calls only. This is their common base.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.ugckit.component.TitleBarLayout;

public abstract class UGCKitView extends FrameLayout {
    private final TitleBarLayout titleBar;

    protected UGCKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleBar.getRightButton().setOnClickListener(v -> onNext());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** The system back key: the screen goes back as its title bar's back button does. */
    public void backPressed() {
        titleBar.performBack();
    }

    /** The "Next" button: hand the screen's result to its listener. */
    protected abstract void onNext();
}
