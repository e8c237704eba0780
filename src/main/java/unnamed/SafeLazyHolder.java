/*
 * Holds a volatile r7a value and runs handlers against it once it is present. initOnce runs the
 * handler at once when the value is not the INITIALIZING sentinel. Otherwise it rechecks under the
 * object's lock. It then either runs the handler with the freshly read value or chains it onto the
 * initializer through a ChainedInitializer. get delegates to whatever value is current.
 */
package unnamed;

public final class SafeLazyHolder implements r7a {
    public static final MultiRoleHelper UNINITIALIZED = new MultiRoleHelper(2);
    public static final Sentinel INITIALIZING = new Sentinel(5);
    public Initializer initializer;
    public volatile r7a value;

    public SafeLazyHolder(MultiRoleHelper initializer, r7a value) {
        this.initializer = initializer;
        this.value = value;
    }

    public final void initOnce(Initializer handler) {
        r7a current = this.value;
        Sentinel empty = INITIALIZING;
        if (current != empty) {
            handler.i(current);
            return;
        }
        r7a latest;
        r7a ready;
        synchronized (this) {
            latest = this.value;
            if (latest != empty) {
                ready = latest;
            } else {
                Initializer previous = this.initializer;
                this.initializer = new ChainedInitializer(previous, handler, 17);
                ready = null;
            }
        }
        // Run the handler outside the lock once a value is present
        if (ready != null) {
            handler.i(latest);
        }
    }

    @Override 
    public final Object get() {
        return this.value.get();
    }
}
