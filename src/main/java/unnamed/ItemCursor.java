/*
 * Holds a list and a position; a non-empty list starts at item 0, and an empty one leaves current
 * null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCursor {

    public CursorItem current;

    public int index;

    public final ArrayList items;

    public ItemCursor(final ArrayList items) {
        this.items = items;
        if (!items.isEmpty()) {
            this.index = 0;
            this.current = (CursorItem) items.get(0);
        }
    }

}
