/*
 * A ju with no items: isEmpty is always true, v returns null for any key after getClass rejects a
 * null one, s delegates to jg9.i0, and iteration returns vn3.a.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyCollection implements ju {
    @Override
    public final boolean s(or4 itemKey) {
        return jg9.i0(this, itemKey);
    }

    @Override
    public final wt v(or4 itemKey) {
        itemKey.getClass();
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return vn3.a;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
