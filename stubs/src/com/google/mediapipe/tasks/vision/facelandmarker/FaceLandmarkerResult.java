// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// The landmarks of each face found in one frame.
package com.google.mediapipe.tasks.vision.facelandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.TaskResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceLandmarkerResult implements TaskResult {
    private final List<List<NormalizedLandmark>> faceLandmarks;
    private final long timestampMs;

    private FaceLandmarkerResult(List<List<NormalizedLandmark>> faceLandmarks, long timestampMs) {
        this.faceLandmarks = faceLandmarks;
        this.timestampMs = timestampMs;
    }

    public static FaceLandmarkerResult create(List<List<NormalizedLandmark>> faceLandmarks, long timestampMs) {
        return new FaceLandmarkerResult(Collections.unmodifiableList(new ArrayList<>(faceLandmarks)), timestampMs);
    }

    public List<List<NormalizedLandmark>> faceLandmarks() {
        return faceLandmarks;
    }

    @Override
    public long timestampMs() {
        return timestampMs;
    }
}
