/*
 * Serves two unrelated callback interfaces through four loosely typed fields whose meaning depends
 * on the method in use. As a completion listener it settles a TaskCompletionSource, optionally
 * after starting a background thread and waiting up to two seconds for its latch. Through i it
 * builds one uy2 entry per track of a group, all sharing one ty2 built from the stored selector
 * and parameters.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.ImmutableList;

public final class SyncCompletionCallback implements CompletionListener, foc {
    public final Object taskSource;
    public final Object latchSource;
    public final boolean waitForLatch;
    public final Object result;

    public SyncCompletionCallback(boolean waitForLatch, Object taskSource, Object latchSource, Object result) {
        this.taskSource = taskSource;
        this.latchSource = latchSource;
        this.waitForLatch = waitForLatch;
        this.result = result;
    }

    @Override
    public void onComplete(Exception exception) {
        BackgroundTask task = (BackgroundTask) this.taskSource;
        // Here the second field is the completion source; in i the same field holds parameters.
        TaskCompletionSource completionSource = (TaskCompletionSource) this.latchSource;
        TaskResult taskResult = (TaskResult) this.result;
        if (exception != null) {
            // A failure is passed on as it is, and no result is set.
            completionSource.trySetException(exception);
            return;
        }
        
        if (this.waitForLatch) {
            CountDownLatch latch = new CountDownLatch(1);

            // The new thread receives the latch; the wait below ends early only once the latch
            // reaches zero.
            new Thread(new DispatchRunnable6(task, latch, 28)).start();
            ExecutorService executor = SharedExecutors.executor;

            // Wait up to two seconds, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                // 2,000,000 µs is 2 s, which is 2,000,000,000 ns.
                long usToNs = TimeUnit.MICROSECONDS.toNanos(2000000L);
                long nanoTime = System.nanoTime() + usToNs;
                while (true) {
                    try {
                        latch.await(usToNs, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // After an interrupt the wait resumes with only the remaining time; e.g.
                        // interrupted after 0.5 s, it waits about 1.5 s more, and a non-positive
                        // remainder makes await return at once.
                        usToNs = nanoTime - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // The result is set whether the latch counted down or the timeout ran out, because
            // await's return value is ignored.
            completionSource.trySetResult(taskResult);
            return;
        }
        
        completionSource.trySetResult(taskResult);
    }

    @Override
    public nka i(int index, xkc group, int[] support) {
        ez2 selector = (ez2) this.taskSource;
        yy2 parameters = (yy2) this.latchSource;
        int[] supportByIndex = (int[]) this.result;
        ty2 filter = new ty2(selector, parameters);
        ImmutableList.Builder builder = ImmutableList.builder();
        // Support value for this group's index, shared by every entry; support[trackIndex] gives
        // each track its own value.
        int indexSupport = supportByIndex[index];
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            // Example: a group whose a is 3 yields three uy2 entries, for tracks 0, 1 and 2.
            builder.add(new uy2(index, group, trackIndex, parameters, support[trackIndex], this.waitForLatch, filter, indexSupport));
        }
        return builder.build();
    }

}
