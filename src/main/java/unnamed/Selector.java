/*
 * Contract for choosing items by key: test acceptance, select a transformed collection, or collect
 * matches into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface Selector {
    boolean accepts(ItemKey key);

    Collection select(ItemKey key, Function1 transform);


    void collect(ItemKey key, ArrayList list);
}
