/*
 * A popup list window that also acts as the menu action listener. It builds its drop-down as a
 * MenuDropDownList that reports hover events back to this window. It forwards menu-item clicks and
 * option changes to an optional callback. A static lookup fetches PopupWindow's setTouchModal
 * method by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends PopupListWindow implements MenuActionListener {
    public static Method setTouchModalMethod;
    public ModernDropContentBuilder callback;

    static {
        try {
            // The lookup runs only on SDK 28 and below. On newer releases, or when the method is
            // not found, the field stays null; a missing method is only logged.
            if (Build.VERSION.SDK_INT <= 28) {
                setTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
    }

    @Override
    public final void onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        // The callback is read into a local once, and both forwarding methods do nothing while it
        // is unset.
        ModernDropContentBuilder fpLuxDeployManager = callback;
        if (fpLuxDeployManager != null) {
            fpLuxDeployManager.onMenuItemClick(menu, menuItem);
        }
    }

    @Override
    public final ToggleView createPopupMenu(Context context, boolean hijackFocus) {
        MenuDropDownList list = new MenuDropDownList(context, hijackFocus);
        list.setHoverListener(this);
        return list;
    }

    @Override
    public final void onOptionChanged(MenuModel menu, MenuEntry entry) {
        ModernDropContentBuilder fpLuxDeployManager = callback;
        if (fpLuxDeployManager != null) {
            fpLuxDeployManager.onOptionChanged(menu, entry);
        }
    }

    public MenuPopupWindow(Context context, AttributeSet attrs, int i, int i2) {
        super(context, attrs, i, i2);
    }
}
