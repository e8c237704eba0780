/*
 * Caches effect items per category and flattens them into a list of property objects. A static
 * helper updates the display value of one item's property.
 */
package unnamed;

import android.util.ArrayMap;

import com.tencent.xmagic.XmagicProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class PropertyRegistry {

    /**
     * Collections.synchronizedMap guards the ArrayMap, so puts and gets from different threads are
     * serialized.
     */
    public final Map syncCache = Collections.synchronizedMap(new ArrayMap());

    public static void setDisplayValue(EffectItem effectItem, int value) {
        Object obj;
        XmagicProperty xmagicProperty = effectItem.property;
        // An item without a property, or whose property has no effValue, is left unchanged;
        // otherwise effValue must be an XmagicPropertyValues or the cast throws.
        if (xmagicProperty == null || (obj = xmagicProperty.effValue) == null) {
            return;
        }
        ((XmagicProperty.XmagicPropertyValues) obj)
                .setCurrentDisplayValue(value);
    }

    public final ArrayMap propertyMap = new ArrayMap();
    public final LinkedHashSet keys = new LinkedHashSet();

    public final void putProperties(EffectCategory effectCategory, ArrayList effectItemList) {
        syncCache.put(effectCategory, effectItemList);
    }

    public final ArrayList getProperties(EffectCategory effectCategory) {
        Object obj = syncCache.get(effectCategory);
        // Null means the category was never stored, which differs from an empty list.
        if (obj == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList<>();
        for (EffectItem effectItem : (List<EffectItem>) obj) {
            ArrayList arrayList2 = effectItem.children;
            // An item with children contributes only its children's properties, not its own; for
            // example, items A (property pA) and B (children C with pC, and D without a property)
            // yield [pA, pC].
            if (arrayList2 == null || arrayList2.size() <= 0) {
                XmagicProperty xmagicProperty2 = effectItem.property;
                if (xmagicProperty2 != null) {
                    arrayList.add(xmagicProperty2);
                }
            } else {
                for (EffectItem effectItem2 : (ArrayList<EffectItem>) effectItem.children) {
                    XmagicProperty xmagicProperty3 = effectItem2.property;
                    if (xmagicProperty3 != null) {
                        arrayList.add(xmagicProperty3);
                    }
                }
            }
        }
        return arrayList;
    }
}
