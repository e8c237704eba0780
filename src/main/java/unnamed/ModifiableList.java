/*
 * Random-access List with a modifiable flag, freeze call and sized mutable copy.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ModifiableList extends List, RandomAccess {
    boolean isModifiable();

    void makeImmutable();

    ModifiableList mutableCopyWithCapacity(int capacity);
}
