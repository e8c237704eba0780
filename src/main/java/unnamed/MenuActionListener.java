package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClick(PopupLayout menu, MenuItem item);

    void onOptionChanged(PopupLayout menu, OptionValue option);
}
