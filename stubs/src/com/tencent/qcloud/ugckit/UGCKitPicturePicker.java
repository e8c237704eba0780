// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The picture picker: as the video picker, and "Next" also hands the pictures to the generate
// listener.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class UGCKitPicturePicker extends UGCKitVideoPicker {
    public interface OnPictureGenerateListener {
        void onPictureGenerated(ArrayList<String> pictures);
    }

    private OnPictureGenerateListener generateListener;

    public UGCKitPicturePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPictureGenerateListener(OnPictureGenerateListener listener) { generateListener = listener; }

    @Override
    protected void onNext() {
        super.onNext();
        if (generateListener != null && !picked.isEmpty()) generateListener.onPictureGenerated(new ArrayList<>(picked));
    }
}
