/*
 * LiveData observer that enables or disables a menu item from each Boolean it receives. Both mode
 * values run the same steps.
 */
package unnamed;

import android.view.MenuItem;
import androidx.lifecycle.Observer;

public final class MenuItemEnabledObserver implements Observer {
    public final MenuItem menuItem;
    public final int mode;

    public MenuItemEnabledObserver(int mode, final MenuItem menuItem) {
        this.mode = mode;
        this.menuItem = menuItem;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                MenuItem item = this.menuItem;
                Boolean enabled = (Boolean)value;
                // A null value disables the item. A non-Boolean value throws ClassCastException.
                item.setEnabled(enabled != null ? enabled : false);
                return;
            }
            default: {
                MenuItem item = this.menuItem;
                Boolean it = (Boolean)value;
                item.setEnabled(it != null ? it : false);
                return;
            }
        }
    }
}
