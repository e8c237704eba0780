/*
 * Runs tasks on the Android main thread: directly when already on it, otherwise through an
 * optional executor that replaces the default Handler on the main looper. The executor sits in a
 * static field shared by all callers and is set through setUiExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UiThreadDispatcher {
    public static final UiThreadDispatcher INSTANCE = new UiThreadDispatcher();
    private static Executor uiExecutor;
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadDispatcher() {}

    public static void getUiExecutor$vungle_ads_release$annotations() {}

    public final Executor getUiExecutor$vungle_ads_release() {
        return uiExecutor;
    }

    public final boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        // Returns false when there is no main looper, so the task then goes to the executor or the
        // handler.
        return mainLooper != null && mainLooper.isCurrentThread();
    }

    public final void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        // A set executor fully replaces the handler; with none set, the task is posted to the main
        // looper's queue.
        Executor executor = UiThreadDispatcher.uiExecutor;
        if (executor != null) {
            if (executor != null) {
                executor.execute(runnable);
            }
            return;
        }
        UI_HANDLER.post(runnable);
    }

    public final void setUiExecutor$vungle_ads_release(Executor uiExecutor) {
        UiThreadDispatcher.uiExecutor = uiExecutor;
    }
}
