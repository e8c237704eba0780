// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The record screen's tool column; its music button reads "Music" or "Music ✓" once one is set.
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class RecordRightLayout extends LinearLayout {
    private final Button musicButton;

    public RecordRightLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        musicButton = new Button(context);
        musicButton.setText("Music");
        addView(musicButton);
    }

    public void setMusicText(boolean hasMusic) {
        musicButton.setText(hasMusic ? "Music \u2713" : "Music");
    }

    public void setOnMusicClickListener(View.OnClickListener listener) {
        musicButton.setOnClickListener(listener);
    }
}
