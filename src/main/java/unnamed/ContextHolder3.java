/*
 * Holds a non-null Android Context; a null argument throws NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder3 {
    public final Context context;

    public ContextHolder3(Context context) {
        context.getClass();
        this.context = context;
    }
}
