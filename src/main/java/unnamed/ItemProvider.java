/*
 * Abstract source whose subclasses supply a raw list of items.
 */
package unnamed;

import java.util.List;

public abstract class ItemProvider {
    public abstract List getItems();
}
