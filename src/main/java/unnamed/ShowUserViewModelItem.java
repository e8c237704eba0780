/*
 * Profile row item that stores its row number in a delegated property and opens a user's profile
 * activity from the host's context. The static initializer builds the KProperty for "row" once,
 * and setRow and getRow4 both pass it to the same delegate. Attach and detach are no-ops.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class ShowUserViewModelItem
implements ProfileRowItem {
    public static final KProperty[] delegatedProperties;
    public final ProfileRowHost host;
    public final OneShotPropertyDelegate rowDelegate;

    static {
        EventPropertyRef rowReference = new EventPropertyRef(ShowUserViewModelItem.class, "row", "getRow()I", 0);
        delegatedProperties = new KProperty[]{ReflectionSupport.factory.mutableProperty(rowReference)};
    }

    public ShowUserViewModelItem(ProfileRowHost host) {
        this.host = host;
        // The row reads -1 until setRow is called.
        rowDelegate = new OneShotPropertyDelegate<>(-1);
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void openProfile(long userId) {
        Context context = host.context;
        // With no host context, openProfile does nothing.
        if (context != null) {
            context.startActivity(UserProfileIntents.createIntent(context, userId));
        }
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void setRow(int row) {
        // The same KProperty instance from the static array is used for every get and set.
        KProperty property = delegatedProperties[0];
        Integer value = row;
        rowDelegate.setValue(this, property, value);
    }

    @Override
    public final int getRow4() {
        KProperty property = delegatedProperties[0];
        return ((Number) rowDelegate.getValue(this, property)).intValue();
    }
}
