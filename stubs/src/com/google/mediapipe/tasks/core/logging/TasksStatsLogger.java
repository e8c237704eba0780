// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// A task's statistics logger, handed along with the output handler; the stand-in logs nothing.
package com.google.mediapipe.tasks.core.logging;

public interface TasksStatsLogger {
}
