/*
 * Holds a four-thread pool built with NamedThreadFactory and reports whether the caller is on the
 * platform main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor
extends ComposeHelpers {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public MainThreadExecutor() {
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(1));
    }

    /**
     * True when the current thread is the main looper's thread.
     */
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
