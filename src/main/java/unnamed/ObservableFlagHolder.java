/*
 * A holder whose only state is a long flag guarded by the instance lock. p sets the flag to 1 and
 * then calls u after the lock is released. c clears the flag, and l reports whether it is
 * non-zero. A accepts any id and value by returning true, and s always returns false.
 */
package unnamed;

import android.view.View;

public final class ObservableFlagHolder extends t9d {
    public static final int INITIAL_ID;
    public long state;

    static {
        INITIAL_ID = 0;
    }

    @Override
    public final boolean A(int i, Object obj) {
        return true;
    }

    public ObservableFlagHolder(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.state = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.state != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.state = 1L;
        }
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        return false;
    }
}
