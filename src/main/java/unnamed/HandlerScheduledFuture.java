/*
 * Adapts a callable scheduled on an Android Handler to the RunnableScheduledFuture interface.
 * Cancellation, completion and get calls go to a future that FutureFactory builds from a
 * ClientFactory given this object, the handler and the callable. The delay is measured against a
 * fixed wall-clock trigger time. run() hands the callable's result or exception to a completion
 * callback taken from callbackRef.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final FutureHolder future;
    public final long triggerTimeMillis;
    public final Callable callable;
    /**
     * Holds the completion callback until run claims it; it starts empty, so run does nothing
     * until a callback is stored here.
     */
    public final AtomicReference callbackRef = new AtomicReference(null);

    public HandlerScheduledFuture(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = FutureFactory.create(new ClientFactory(this, handler, callable, false, 22));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay in milliseconds, so the earlier trigger time sorts first.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Becomes negative once the trigger time has passed, e.g. a trigger 500 ms ago gives -500
        // when asked in milliseconds.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    // The pending callback is taken only once, so the callable's outcome is delivered a single time
    @Override
    public final void run() {
        CompletionCallback completionCallback = (CompletionCallback) this.callbackRef.getAndSet(null);
        if (completionCallback != null) {
            try {
                // Any Exception from the callable goes to onFailure; Errors are not caught and
                // propagate out of run.
                completionCallback.onSuccess(this.callable.call());
            } catch (Exception e) {
                completionCallback.onFailure(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }
}
