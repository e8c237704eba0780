/*
 * Process-wide singleton that runs runnables on the main looper. getInstance uses double-checked
 * locking on the volatile field so only one instance is built across threads. postToMain creates
 * its asynchronous main-thread Handler on first use, under the holder's lock, and then posts to
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster extends ComposeHelpers {

    public final MainThreadExecutor handlerHolder = new MainThreadExecutor();
    public static volatile MainThreadPoster instance;

    public static final MainExecutor mainExecutor = new MainExecutor(0);


    public static MainThreadPoster getInstance() {
        if (instance == null) {
            synchronized (MainThreadPoster.class) {
                if (instance == null) {
                    instance = new MainThreadPoster();

                }
            }
        }
        return instance;
    }

    public final void postToMain(Runnable runnable) {
        MainThreadExecutor handlerHolder = this.handlerHolder;
        if (handlerHolder.mainHandler == null) {
            Object lock;

            synchronized (lock = this.handlerHolder.lock) {
                if (this.handlerHolder.mainHandler == null) {
                    // Handler.createAsync needs API 28 or later, and its messages are not held
                    // back by synchronization barriers.
                    this.handlerHolder.mainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }

        handlerHolder.mainHandler.post(runnable);
    }
}
