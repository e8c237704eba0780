/*
 * Exposes DEFAULT_VALUE, fixed at 0 when the class is initialized.
 */
package unnamed;

import android.util.SparseArray;

public abstract class StaticDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new SparseArray<>();
    }
}
