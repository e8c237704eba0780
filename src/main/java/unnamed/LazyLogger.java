/*
 * Creates the java.util.logging Logger for a class name on first use and caches it for later
 * calls.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock;

    public final String name;

    public volatile Logger logger;

    public LazyLogger(Class<?> cls) {
        this.lock = new Object();
        String s = cls.getName();
        this.name = s;
    }

    public final Logger getLogger() {
        // Double-checked locking. The volatile read skips the lock once the logger is set, and the
        // second check under the lock stops concurrent first calls from each storing a logger.
        Logger logger0 = this.logger;
        if(logger0 != null) {
            return logger0;
        }
        Logger current;
        synchronized(this.lock) {
            current = this.logger;
            if(current == null) {
                Logger created = Logger.getLogger(this.name);
                this.logger = created;
                return created;
            }
        }
        return current;
    }
}
