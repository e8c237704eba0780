/*
 * Wraps a TaskWorker so it can run as a Runnable on a thread pool and hand results back to the
 * Android main thread. The constructor builds a WorkerCallable and a TaskFuture around this
 * instance and opens a latch with a count of one. run clears posted and passes control to the
 * worker. postResult sends a value through one main-looper handler, which is built on first use
 * and kept in a static field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTask2 implements Runnable {
    /**
     * Thread pool executor that can be used to execute tasks in parallel.
     */
    public static final ThreadPoolExecutor defaultExecutor =
            new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(10), new TaskThreadFactory(4));
    public static volatile ThreadPoolExecutor serialExecutor;
    public final CountDownLatch taskLatch;
    public volatile int status;
    public boolean posted;
    public final WorkerCallable workerCallable;
    public final TaskWorker worker;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public final TaskFuture futureTask;
    public static MainHandler mainHandler;

    static {
        // serialExecutor starts as the same pool. That pool runs up to 5 threads, then queues
        // tasks in its 10 slots. Once the queue is full it adds threads up to 128, and extra
        // threads exit after 1 second idle. Beyond that, submissions are rejected by the default
        // policy.
        serialExecutor = defaultExecutor;
    }

    public AsyncTask2(TaskWorker TaskWorker) {
        worker = TaskWorker;
        status = 1;
        cancelled = new AtomicBoolean();
        taskInvoked = new AtomicBoolean();
        workerCallable = new WorkerCallable(this, 2);
        futureTask = new TaskFuture(this, workerCallable);
        taskLatch = new CountDownLatch(1);
    }

    /** Posts the result to the lazily created main-thread handler. */
    public final void postResult(Object result) {
        Handler handler;
        // Holding the class lock means that concurrent first calls create only one handler.
        synchronized (AsyncTask2.class) {
            if (mainHandler == null) {
                mainHandler = new MainHandler(Looper.getMainLooper(), 0);
            }
            handler = mainHandler;
        }
        handler.obtainMessage(1, new ResultRunnable(this, result)).sendToTarget();
    }

    @Override
    public final void run() {
        posted = false;
        worker.executePendingTask();
    }
}
