/*
 * Supplies a Set of items through getItems.
 */
package unnamed;

import java.util.Set;

public interface SetSource {
    Set getItems();
}
