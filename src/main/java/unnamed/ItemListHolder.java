/*
 * A Flow that also exposes a list of items through getItems.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ItemListHolder extends Flow {
    List getItems();
}
