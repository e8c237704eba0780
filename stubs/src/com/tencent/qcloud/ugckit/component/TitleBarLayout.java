// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The title bar: a back button on the left and a "Next" button on the right.
package com.tencent.qcloud.ugckit.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TitleBarLayout extends FrameLayout {
    private final Button backButton;
    private final Button rightButton;

    public TitleBarLayout(Context context) {
        super(context);
        backButton = new Button(context);
        backButton.setText("Back");
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START));
        rightButton = new Button(context);
        rightButton.setText("Next");
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /** Runs the back button's action, if one is set. */
    public void performBack() {
        backButton.performClick();
    }

    public Button getRightButton() {
        return rightButton;
    }
}
