/*
 * Callback given a selected item's class and the menu hierarchy list.
 */
package unnamed;

import kotlin.reflect.KClass;
import java.util.ArrayList;

public interface ItemCallback {
    Object onResult(KClass selectedItem, ArrayList menuHierarchy);
}
