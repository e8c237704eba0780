/*
 * Combines a list of PendingFuture inputs into one future whose value is a list of their results
 * in input order. The constructor sizes a results list and a countdown to the input count, then
 * registers one listener per input on the given executor; each listener carries its input's index
 * so the value lands in the matching slot. Listener registration, cancellation status and
 * completion all go through delegate. The no-argument get first waits on the inputs themselves
 * before reading delegate, and allMustSucceed decides whether that wait stops at the first failed
 * input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedListenableFuture implements PendingFuture {
    public final PendingFuture delegate;
    public final boolean allMustSucceed;
    public ArrayList futures;
    public ArrayList results;
    public final AtomicInteger remainingCount;
    public CompletionCallback callback;

    public CombinedListenableFuture(ArrayList futures, boolean allMustSucceed, CallbackExecutor executor) {
        this.futures = futures;
        // Capacity only; the list stays empty until the null-filling loop below.
        this.results = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remainingCount = new AtomicInteger(futures.size());
        this.delegate = l4d.q(new MultiTypeDelegate(this, 3));
        this.addListener(new DispatchRunnable8(this, 23), bz.Q());
        // With no inputs the result is set at once to an empty copy, and no per-input listener is
        // registered.
        if (this.futures.isEmpty()) {
            this.callback.set(new ArrayList(this.results));
            return;
        }
        // Pre-fills one null per input so a slot can be written by index; ArrayList.set throws for
        // an index at or past the list size.
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        List list = this.futures;
        for (int i2 = 0; i2 < list.size(); i2++) {
            PendingFuture pendingFuture = (PendingFuture) list.get(i2);
            // Listener i2 writes slot i2 whatever order the inputs finish in, e.g. the third input
            // always fills results[2].
            pendingFuture.addListener(new FutureCompletionRunnable(this, i2, pendingFuture, 5), executor);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels every input still held (futures may be null) before cancelling the combined
        // future.
        List list = this.futures;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((PendingFuture) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        List list = this.futures;
        Future resultFuture = this.delegate;
        if (list != null && !resultFuture.isDone()) {
            Iterator it = list.iterator();
            // Wait for every input; stop at the first failure when all of them must succeed.
            outer:
            while (it.hasNext()) {
                Future future = (PendingFuture) it.next();
                while (!future.isDone()) {
                    try {
                        // Error and InterruptedException propagate; any other failure of an input
                        // is swallowed here. Once that input is done the loop moves to the next
                        // one, unless allMustSucceed stops the wait.
                        future.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (Throwable th) {
                        if (this.allMustSucceed) {
                            break outer;
                        }
                    }
                }
            }
        }
        // The value always comes from delegate; the loop above only waits.
        return (List) resultFuture.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Timed get waits on delegate alone, without walking the inputs.
        return (List) this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
