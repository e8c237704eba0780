/*
 * Immutable holder of an index, a SelectionKey and a raw List of items, stored as passed.
 */
package unnamed;

import java.util.List;

public final class PageItems {
    public final int index;
    public final SelectionKey pageInfo;
    public final List items;

    public PageItems(int i, SelectionKey selectionKey, List list) {
        this.index = i;
        this.pageInfo = selectionKey;
        this.items = list;
    }
}
