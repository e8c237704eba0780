package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable of the camera thread; kind picks what it runs. Kind 8 runs the task given
 * (CameraPreview.postToCameraThread); kind 19, the thread's first task, raises its priority a step
 * above the default (as StartupTask kind 19 does).
 */
public final class CameraRunnable implements Runnable {
    public final int kind;
    public final Object task;

    public CameraRunnable(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((Function0) task).invoke();
                break;
            case 19:
                // -1 is THREAD_PRIORITY_MORE_FAVORABLE.
                android.os.Process.setThreadPriority(-1);
                break;
            default:
                throw new UnsupportedOperationException("CameraRunnable kind " + kind);
        }
    }
}
