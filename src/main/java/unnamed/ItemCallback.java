package unnamed;

import java.util.ArrayList;

public interface ItemCallback {
    /**
     * Called with the selected item and the menu hierarchy list.
     */
    Object onResult(MenuItemInfo selectedItem, ArrayList menuHierarchy);
}
