/*
 * Holds a lookup table from KVariance ordinals to small case numbers.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class qrc {
    public static final int[] $SwitchMap$unnamed$pd6;

    static {
        // Sized by the number of KVariance constants; entries 0, 1 and 2 get 1, 2 and 3, and any
        // further entry stays 0.
        int[] ordinals = new int[KVariance.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$pd6 = ordinals;
    }
}
