/*
 * Holds a raw list, which stays null when the no-argument constructor is used.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder2 {

    public List items;

    public ItemListHolder2(List list) {
        this.items = list;
    }

    public ItemListHolder2() {
    }
}
