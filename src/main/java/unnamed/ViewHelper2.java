/*
 * Shared stateless helper; resetView just passes the view to ViewOps.perform.
 */
package unnamed;

import android.view.View;

public final class ViewHelper2 {

    public static final ViewHelper2 DEFAULT = new ViewHelper2();

    public final void resetView(final View view) {
        ViewOps.perform(view);
    }
}
