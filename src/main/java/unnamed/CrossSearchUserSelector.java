/*
 * Handles a user chosen from cross-search results: it opens that user's profile from the owning
 * activity and logs the choice together with the stored row. The row lives in a
 * OneShotPropertyDelegate seeded with -1. getRow and setRow both reach it through the single
 * KProperty built in the static initializer.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.service.log.SearchLoggingHelper;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CrossSearchUserSelector implements UserSelectorCallbacks {
    public final CrossSearchResultActivity activity;
    public final OneShotPropertyDelegate selectedUserRow;

    public CrossSearchUserSelector(CrossSearchResultActivity crossSearchResultActivity) {
        this.activity = crossSearchResultActivity;
        this.selectedUserRow = new OneShotPropertyDelegate(-1);
    }

    static {
        // The property reference names row with the getter signature getRow()I. It is the
        // descriptor the delegate receives on every get and set.
        KProperty[] rowDescriptor = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CrossSearchUserSelector.class, "row", "getRow()I", 0))
        };
        delegatedProperties = rowDescriptor;
    }

    @Override
    public final void onUserSelected(long j) {
        UserActivity.sharedLock.getClass();
        Context context = this.activity;
        context.startActivity(UserProfileIntents.createIntent(context, j));
        SearchLoggingHelper loggingHelper = SearchLoggingHelper.INSTANCE;
        // The logged row is whatever the delegate returns when the user is selected, so it
        // reflects the last setRow call, or the delegate's handling of its -1 seed if setRow was
        // never called.
        loggingHelper.notifySearchUserSelected(j, this.getRow(), true);
    }

    @Override
    public final void setRow(int row) {
        OneShotPropertyDelegate delegate = this.selectedUserRow;
        KProperty property = delegatedProperties[0];
        Integer value = row;
        delegate.setValue(this, property, value);
    }

    @Override
    public final int getRow() {
        KProperty property = delegatedProperties[0];
        Number row = (Number) this.selectedUserRow.getValue(this, property);
        return row.intValue();
    }

    public static final KProperty[] delegatedProperties;
}
