/*
 * Keeps at most one active mutation request per queue. A new request replaces the current one
 * unless the current one has a higher priority, and the replaced request's job is cancelled.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;

public final class MutationQueue {
    /**
     * Holds the request currently allowed to run, and starts as null.
     */
    public final AtomicReference current = new AtomicReference<>(null);
    public final Mutex mutex = AttemptRunner.newMutex();

    // Installs the request unless the running mutation has a higher priority; the replaced one is cancelled.
    public static final void tryMutate(MutationQueue queue, MutationRequest request) {
        AtomicReference current = queue.current;
        while (true) {
            MutationRequest previous = (MutationRequest) current.get();
            // Equal priorities do not count as lower, so a request with the same priority replaces
            // the running one.
            if (previous != null && request.priority.compareTo(previous.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // Retries the swap while the slot still holds the value that was read. If another
            // thread changed it meanwhile, the outer loop re-reads the slot and checks priority
            // again against the new holder.
            do {
                if (current.compareAndSet(previous, request)) {
                    if (previous != null) {
                        previous.job.cancel(new InterruptedCause("Mutation interrupted", 0));
                    }
                    return;
                }
            } while (current.get() == previous);
        }
    }

    /**
     * Runs the block through a MutateCoroutine built with TouchInputMode.Default and this queue,
     * inside CoroutineRunner.coroutineScope bound to the caller's continuation.
     */
    public static Object mutate$default(MutationQueue queue, Function1 block, LambdaContinuation continuation) {
        return CoroutineRunner.coroutineScope(new MutateCoroutine(TouchInputMode.Default, queue, block, null, 3), continuation);
    }
}
