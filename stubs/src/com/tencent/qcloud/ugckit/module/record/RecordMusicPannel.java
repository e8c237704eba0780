// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The background-music panel of the record screen.
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class RecordMusicPannel extends TextView {
    public RecordMusicPannel(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void setMusicInfo(MusicInfo info) {
        setText(info == null || info.path == null ? "" : info.path);
    }

    public void closeRecordMusicPanel() {
        setVisibility(View.GONE);
    }
}
