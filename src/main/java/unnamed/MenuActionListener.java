/*
 * Receives menu item clicks and option changes, each along with the MenuBuilder it came from.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener {
    void onMenuItemClick(MenuBuilder menu, MenuItem item);

    void onOptionChanged(MenuBuilder menu, OptionValue option);
}
