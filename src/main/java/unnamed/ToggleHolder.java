/*
 * Holds a long state flag guarded by the instance lock: l reports whether it is nonzero, c resets
 * it to STATE_IDLE, and p sets it to 1, then calls u outside the lock. s always returns false, A
 * always true.
 */
package unnamed;

import android.view.View;

public final class ToggleHolder extends t9d {
    public static final int STATE_IDLE = 0;

    public long state;

    public ToggleHolder(int arg1, View arg2, Object arg3) {
        super(arg1, arg2, arg3);
    }

    @Override
    public boolean s(int n, int n2, Object h) {
        return false;
    }

    @Override
    public boolean A(int n, Object h) {
        return true;
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return state != 0L;
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            state = STATE_IDLE;
        }
    }

    @Override
    public void p() {
        synchronized (this) {
            state = 1;
        }
        u();
    }
}
