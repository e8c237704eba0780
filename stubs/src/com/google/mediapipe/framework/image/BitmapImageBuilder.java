// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// Wraps a Bitmap as a frame for a vision task.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public final class BitmapImageBuilder {
    private final Bitmap bitmap;

    public BitmapImageBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MPImage build() {
        return new MPImage(bitmap.getWidth(), bitmap.getHeight());
    }
}
