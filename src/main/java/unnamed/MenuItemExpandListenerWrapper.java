/*
 * Adapts a MenuItem.OnActionExpandListener so it receives each item only after menuWrapper.k has
 * converted it, for both expand and collapse events.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public final ha8 menuWrapper;

    public final MenuItem.OnActionExpandListener listener;

    public MenuItemExpandListenerWrapper(ha8 menuWrapper, MenuItem.OnActionExpandListener listener) {
        this.menuWrapper = menuWrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The wrapped listener's boolean is returned as is, so it alone decides whether the
        // collapse or expand proceeds.
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.k(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.k(menuItem));
    }
}
