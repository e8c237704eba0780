/*
 * Menu click listener that either calls a reflected method on a stored receiver (mode 0) or wraps
 * the item through an ItemMapper and forwards it to another click listener (mode 1).
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    /**
     * The parameter list of a method that takes a single MenuItem.
     */
    public static final Class[] argTypes = {MenuItem.class};
    public final int mode;
    public Object listener;
    public Object target;

    public MenuItemClickAdapter(ItemMapper itemMapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.target = itemMapper;
        this.listener = onMenuItemClickListener;
    }

    /**
     * Leaves target and listener null; until they hold a Method and its receiver, a click fails
     * inside the try, is reported, and returns false.
     */
    public MenuItemClickAdapter() {
        this.mode = 0;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                try {
                    Method method = (Method) this.target;
                    // A boolean result is returned as the handled flag, while a method with any
                    // other return type always counts as handled. Any exception from the
                    // reflective call is reported, and the click is treated as unhandled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return ((Boolean) method.invoke(this.listener, menuItem)).booleanValue();
                    }
                    method.invoke(this.listener, menuItem);
                    return true;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return false;
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.listener).onMenuItemClick(((ItemMapper) this.target).wrapItem(menuItem));
        }
    }
}
