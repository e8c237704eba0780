// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// One landmark, in coordinates normalized to the image.
package com.google.mediapipe.tasks.components.containers;

public final class NormalizedLandmark {
    private final float x;
    private final float y;
    private final float z;

    private NormalizedLandmark(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static NormalizedLandmark create(float x, float y, float z) {
        return new NormalizedLandmark(x, y, z);
    }

    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
}
