// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// The task runner. `a` is the name the shrunk caller uses for its output-packets callback (handler,
// statistics logger, packets): no native graph runs here, so no packet ever arrives and there is
// no result to parse or hand on.
package com.google.mediapipe.tasks.core;

import com.google.mediapipe.tasks.core.logging.TasksStatsLogger;

import java.util.List;

public class TaskRunner {
    public static void a(OutputHandler<?, ?> handler, TasksStatsLogger statsLogger, List<?> packets) {
    }
}
