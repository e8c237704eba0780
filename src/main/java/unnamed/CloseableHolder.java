/*
 * Keeps AutoCloseable resources in a CloseableRegistry, keyed ones in keyedCloseables and others
 * in pendingCloseables, and closes them together on clear(). setCloseable and getCloseable touch
 * the keyed map only under the registry lock. Once clear() has set the cleared flag, setCloseable
 * closes any new resource at once instead of storing it. onCleared is an empty hook that runs at
 * the end of every clear() call, including repeated ones.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableHolder {
    public final CloseableRegistry closeables = new CloseableRegistry();

    public final void setCloseable(String key, AutoCloseable autoCloseable) {
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry != null) {
            if (closeableRegistry.cleared) {
                // After clear() has run, its closing loops will not run again, so a resource
                // stored now would stay open; it is closed here instead.
                CloseableRegistry.closeQuietly(autoCloseable);
                return;
            }
            AutoCloseable previous;
            synchronized (closeableRegistry.lock) {
                previous = (AutoCloseable) closeableRegistry.keyedCloseables.put(key, autoCloseable);
            }
            // Replacing an existing key closes the resource previously stored under it, after the
            // lock is released.
            CloseableRegistry.closeQuietly(previous);
        }
    }

    public final void clear() {
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry != null && !closeableRegistry.cleared) {
            // Set before taking the lock, so a second clear() skips both closing loops and only
            // runs onCleared.
            closeableRegistry.cleared = true;
            synchronized (closeableRegistry.lock) {
                Iterator keyedIterator = closeableRegistry.keyedCloseables.values().iterator();
                while (keyedIterator.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) keyedIterator.next());
                }
                Iterator pendingIterator = closeableRegistry.pendingCloseables.iterator();
                while (pendingIterator.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) pendingIterator.next());
                }
                closeableRegistry.pendingCloseables.clear();
            }
        }
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable autoCloseable;
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry == null) {
            return null;
        }
        synchronized (closeableRegistry.lock) {
            autoCloseable = (AutoCloseable) closeableRegistry.keyedCloseables.get(key);
        }
        return autoCloseable;
    }

    public void onCleared() {
    }
}
