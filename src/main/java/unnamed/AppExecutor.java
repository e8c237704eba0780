/*
 * Runs each task one of two ways, fixed by kind at construction: kind 0 queues it on its own
 * single-thread executor, so tasks run one at a time in submission order; kind 1 posts it to the
 * Handler held in the ConnectionCallback's second field.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutor implements Executor {

    public static volatile AppExecutor instance;
    public final int kind;
    public final Object delegate;

    public AppExecutor() {
        this.kind = 0;
        this.delegate = Executors.newSingleThreadExecutor(new KronosThreadFactory(3));
    }

    public AppExecutor(ConnectionCallback src) {
        this.kind = 1;
        this.delegate = src;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            default:
                ((Handler) ((ConnectionCallback) obj).second).post(runnable);
                return;
        }
    }
}
