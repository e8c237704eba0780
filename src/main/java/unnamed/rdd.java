/*
 * Base for a CoordinatorLayout child handler. It lays the child out with v, then records the
 * child's top and left in an sdd helper created on the first layout and calls the helper's a(). A
 * nonzero b is handed once to the helper's b and then reset to 0, and u returns the helper's d, or
 * 0 before any layout.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class rdd extends v92 {
    public sdd a;
    public int b;

    public rdd() {
        this.b = 0;
    }

    public final int u() {
        sdd helper = this.a;
        return helper != null ? helper.d : 0;
    }

    public void v(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.q(i, view);
    }

    @Override
    public boolean h(CoordinatorLayout coordinatorLayout, View view, int i) {
        v(coordinatorLayout, view, i);
        if (this.a == null) {
            this.a = new sdd(view);
        }
        sdd helper = this.a;
        View helperView = helper.a;
        helper.b = helperView.getTop();
        helper.c = helperView.getLeft();
        this.a.a();
        // Apply an offset requested before the first layout
        int pending = this.b;
        if (pending != 0) {
            this.a.b(pending);
            this.b = 0;
            return true;
        }
        return true;
    }

    public rdd(int ignored) {}
}
