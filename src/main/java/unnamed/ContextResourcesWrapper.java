/*
 * Abstract context wrapper constructed with no base context, plus a static helper that checks
 * whether a context's resources are TintAwareResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextResourcesWrapper extends ContextWrapper {
    public static final Object unset = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof TintAwareResources)) {
            context.getResources();
            int level = ResourceFlags.level;
        }
    }

    protected ContextResourcesWrapper() {
        super(null);
    }
}
