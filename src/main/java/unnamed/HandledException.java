/*
 * Pairs a throwable with a handled flag held as a volatile int, 1 or 0, so HANDLED_UPDATER can
 * change it atomically; toString prints the simple class name and the cause.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {
    // looked up by name through HANDLED_UPDATER
    private volatile int _handled$volatile;
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            HandledException.class, "_handled$volatile");

    public final Throwable cause;

    public HandledException(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;

    }


    @Override
    public final String toString(){
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }


}
