/*
 * Raw ArrayList subclass that adds only a size check to the usual constructors.
 */
package unnamed;

import java.util.ArrayList;

public final class CountingList extends ArrayList {
    /**
     * ArrayList never reports a negative size, so this returns false.
     */
    public boolean isSizeNegative() {
        return size() < 0;
    }

    public CountingList() {}

    public CountingList(int initialCapacity) {
        super(initialCapacity);
    }
}
