// Part of the stand-in for MediaPipe Tasks (com.google.mediapipe, tasks-vision), which no registry serves: only the result types the app's face-landmark handling reads. The vision models are native and can't run here, so no task produces results by itself.
// How a task hands its results on.
package com.google.mediapipe.tasks.core;

public class OutputHandler<OutputT extends TaskResult, InputT> {
    public interface ResultListener<OutputT extends TaskResult, InputT> {
        void run(OutputT result, InputT input);
    }

    private ResultListener<OutputT, InputT> resultListener;

    public void setResultListener(ResultListener<OutputT, InputT> listener) {
        resultListener = listener;
    }

    /** Hands one result to the listener. */
    public void deliver(OutputT result, InputT input) {
        if (resultListener != null) resultListener.run(result, input);
    }
}
