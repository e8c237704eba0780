/*
 * Delegates thread creation to the JDK default factory, then renames each thread to the given
 * name, "-th-" and a number from a shared atomic counter, so concurrent calls still get distinct
 * numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    private final ThreadFactory threadFactory;

    private final AtomicInteger counter;

    private final String name;

    public NamedThreadFactory2(final String name) {
        this.name = name;
        this.threadFactory = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(0);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = this.threadFactory.newThread(runnable);
        final StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("-th-");
        // Numbering starts at 1: a factory named "io" yields io-th-1, then io-th-2.
        sb.append(this.counter.incrementAndGet());
        thread.setName(sb.toString());
        return thread;
    }
}
