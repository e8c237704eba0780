/*
 * Holder pairing an OrderedValues header with an untyped list of items, both set once.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionResult {
    public final OrderedValues header;
    public final ArrayList items;

    public SelectionResult(OrderedValues header, ArrayList items) {
        this.header = header;
        this.items = items;
    }
}
