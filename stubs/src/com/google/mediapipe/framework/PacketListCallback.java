// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// How a graph hands its output packets on (the app's merged callback takes them for a task runner).
package com.google.mediapipe.framework;

import java.util.List;

public interface PacketListCallback {
    void process(List<?> packets);
}
