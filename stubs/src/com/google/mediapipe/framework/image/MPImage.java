// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// A frame handed to a vision task, with its size.
package com.google.mediapipe.framework.image;

import java.io.Closeable;

public class MPImage implements Closeable {
    private final int width;
    private final int height;

    public MPImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override
    public void close() {
    }
}
