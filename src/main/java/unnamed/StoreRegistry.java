/*
 * Contract for named entries: create one from a factory, test for a key, look one up by name, or
 * list them all.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface StoreRegistry {
    pwa createEntry(String name, Function0 factory);

    boolean containsEntry(Object key);

    Map getEntries();

    Object getEntry(String name);
}
