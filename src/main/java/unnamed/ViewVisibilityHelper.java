/*
 * Sets visibility on a list of views and picks a transition helper implementation at class load.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewVisibilityHelper {
    public static final DefaultTransitionHelper helper = new DefaultTransitionHelper();
    public static final TransitionHelper implementation;

    public static void setVisibilityAll(int i, ArrayList list) {
        // Views are updated from last to first; each element must be a View.
        for (int j = list.size() - 1; j >= 0; j--) {
            ((View) list.get(j)).setVisibility(i);
        }
    }

    static {
        TransitionHelper v;
        try {
            // The implementation is built reflectively; if construction throws any exception,
            // implementation is null.
            v = SupportTransitionHelper.class.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            v = null;
        }
        implementation = v;
    }
}
