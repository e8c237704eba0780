/*
 * Bridges version-stamped change notifications to a consumer. notifyVersion records the newest
 * version and submits this object to the executor when no run is pending, and run reads the shared
 * AtomicReference and passes each changed value to the consumer's target. The last version and the
 * scheduled flag are guarded by this object's monitor, and delivery to the consumer runs outside
 * the lock.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverToConsumerAdapter implements Runnable {

    public final Executor executor;

    public final TargetCallbackDispatcher consumer;
    public final AtomicBoolean active = new AtomicBoolean(true);
    /**
     * Starts at the UNSET sentinel, so the first value read compares unequal and goes through
     * delivery.
     */
    public Object lastValue = UNSET;
    public int lastVersion = -1;
    public boolean scheduled = false;

    public static final Object UNSET = new Object();

    public final AtomicReference source;

    public ObserverToConsumerAdapter(AtomicReference observable, Executor executor, TargetCallbackDispatcher consumer) {
        this.source = observable;
        this.executor = executor;
        this.consumer = consumer;
    }

    public final void notifyVersion(int notifyVersion) {
        synchronized (this) {
            if (!active.get()) {
                return;
            }
            // Stale or repeated versions are dropped: with lastVersion 5, a call with 5 or 3
            // returns here. Because lastVersion starts at -1, version 0 passes.
            if (notifyVersion <= lastVersion) {
                return;
            }
            lastVersion = notifyVersion;
            // A pending run picks up the new version when it rechecks, so no second task is
            // submitted.
            if (scheduled) {
                return;
            }
            scheduled = true;
        }

        try {
            executor.execute(this);
        } catch (Throwable ignore) {
            synchronized (this) {
                scheduled = false;
            }
        }
    }

    @Override
    public final void run() {

        Object currentValue;
        int versionAtEntry;

        synchronized (this) {
            if (!active.get()) {
                scheduled = false;
                return;
            }

            currentValue = source.get();
            versionAtEntry = lastVersion;
        }

        // Deliver values until no newer version arrived while delivering
        while (true) {

            if (!Objects.equals(lastValue, currentValue)) {
                lastValue = currentValue;

                // Error values are logged instead of being passed to the consumer, but they still
                // become lastValue, so an equal error is not logged twice in a row.
                if (currentValue instanceof ErrorWrapper) {
                    CoroutineUtils.logError("ObserverToConsumerAdapter", "Unexpected error in Observable", null);
                } else {
                    ((ValueConsumer) consumer.target).accept(currentValue);
                }
            }

            synchronized (this) {
                // Example: a run starts at version 1, and while it delivers, notifyVersion sets
                // version 2. This check then fails, so the source is read again and delivered
                // before the run exits at version 2.
                if (versionAtEntry == lastVersion || !active.get()) {
                    scheduled = false;
                    return;
                } else {
                    currentValue = source.get();
                    versionAtEntry = lastVersion;
                }
            }
        }
    }
}
