// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The video picker: the device's media can't be listed here, so "Next" hands on what was picked,
// which is nothing until picked through pick().
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class UGCKitVideoPicker extends UGCKitView {
    public interface OnPickerListener {
        void onPickedList(ArrayList<String> paths);
    }

    protected final ArrayList<String> picked = new ArrayList<>();
    private OnPickerListener listener;
    private boolean requesting = true;

    public UGCKitVideoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPickerListener(OnPickerListener listener) { this.listener = listener; }
    public void pauseRequestBitmap() { requesting = false; }
    public void resumeRequestBitmap() { requesting = true; }
    public void pick(String path) { picked.add(path); }

    @Override
    protected void onNext() {
        if (listener != null && !picked.isEmpty()) listener.onPickedList(new ArrayList<>(picked));
    }
}
