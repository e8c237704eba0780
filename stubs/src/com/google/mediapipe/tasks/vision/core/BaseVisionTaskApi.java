// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// A running vision task; close ends it.
package com.google.mediapipe.tasks.vision.core;

public class BaseVisionTaskApi implements AutoCloseable {
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
