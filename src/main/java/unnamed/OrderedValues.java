/*
 * Holds a LinkedHashMap by reference, so its entries keep their insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedValues {
    public final LinkedHashMap entries;

    public OrderedValues(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
