/*
 * Wraps an ImageBuffer data source in one of two modes. Type 0 keeps a LatestImageKeeper and
 * registers a close callback on itself, then closes straight through. Type 1 lets only the first
 * close reach the wrapped source.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedDataSource extends DataSourceWrapper {
    public final int type;
    public final Object state;

    public GuardedDataSource(ImageBuffer source) {
        super(source);
        this.type = 1;
        this.state = new AtomicBoolean(false);
    }

    public GuardedDataSource(ImageBuffer source, LatestImageKeeper keeper) {
        super(source);
        this.type = 0;
        // A weak reference, so this wrapper does not by itself keep the keeper reachable.
        this.state = new WeakReference<>(keeper);
        this.addCloseListener(new WrapperCloseCallback(this, 0));
    }

    @Override
    public void close() {
        switch(this.type) {
            case 0: {
                super.close();
                return;
            }
            default: {
                // Close the wrapped source at most once.
                if(!((AtomicBoolean)this.state).getAndSet(true)) {
                    super.close();
                }
            }
        }
    }
}
