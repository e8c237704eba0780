/*
 * Holds two separately created raw ArrayLists, items and pending, as public final fields that
 * callers change directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListPair {
    public final ArrayList items;
    public final ArrayList pending;

    public ArrayListPair() {
        this.items = new ArrayList();
        this.pending = new ArrayList();
    }
}
