/*
 * Row holder for a user list item. It stores its row index in a property delegate that starts at
 * -1, and it opens a user's profile through the owner's context. The static KProperty array gives
 * the delegate a reference to the "row" property for every get and set. onHidden and onDetach do
 * nothing.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.UserActivity;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class RowPropertyOwner implements UserRowDelegate, RowHolder {
    public static final KProperty[] $$delegatedProperties;
    public final UserRowHost owner;
    public final OneShotPropertyDelegate rowDelegate;

    static {
        EventPropertyRef reference = new EventPropertyRef(RowPropertyOwner.class, "row", "getRow()I", 0);
        // Index 0 is the only entry. getRow and setRow both pass it to the delegate.
        $$delegatedProperties = new KProperty[]{ReflectionSupport.factory.mutableProperty(reference)};
    }

    public RowPropertyOwner(UserRowHost owner) {
        this.owner = owner;
        // -1 is the initial row value that getRow returns before setRow is called.
        this.rowDelegate = new OneShotPropertyDelegate<>(-1);
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void openUserProfile(long j) {
        Context context = this.owner.context;
        // Without a context, for example when the owner is not attached, the tap does nothing.
        if (context != null) {
            UserActivity.Companion.getClass();
            // The intent targets the user with id j.
            context.startActivity(UserProfileIntents.createIntent(context, j));
        }
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void setRow(int i) {
        KProperty property = $$delegatedProperties[0];
        // The int is boxed because the delegate stores objects. getRow unboxes it through Number.
        Integer valueOf = i;
        this.rowDelegate.setValue(this, property, valueOf);
    }

    @Override
    public final int getRow() {
        KProperty property = $$delegatedProperties[0];
        return ((Number) this.rowDelegate.getValue(this, property)).intValue();
    }
}
