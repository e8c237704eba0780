/*
 * Keeps a row number in a one-shot property delegate that starts at -1, and answers seek events by
 * showing the owner's live profile dialog at the given position. Start and stop events do nothing.
 * getRow and setRow go through a Kotlin property reference, built once in the static block, that
 * is passed to the delegate on every access.
 */
package unnamed;

import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PageRowHolder implements PageRowListener, RowAware {

    public static final KProperty[] propertyDelegates;
    public final PageRowOwner owner;
    public final OneShotPropertyDelegate<Integer> rowDelegate;

    public PageRowHolder(PageRowOwner pageRowOwner) {
        this.owner = pageRowOwner;
        Integer initialRow = -1;
        this.rowDelegate = new OneShotPropertyDelegate<>(initialRow);
    }

    @Override // unnamed.PlaybackControl
    public final void onStart() {
    }

    @Override // unnamed.PlaybackControl
    public final void seekTo(long position) {
        LiveProfileDialogFragment liveProfileDialogFragment = this.owner.profileDialog;
        // Seeking does nothing while the owner has no profile dialog.
        if (liveProfileDialogFragment != null) {
            liveProfileDialogFragment.showLiveProfileDialog(position);
        }
    }

    @Override // unnamed.PlaybackControl
    public final void onStop() {
    }

    @Override // unnamed.RowAware
    public final void setRow(int i) {
        KProperty propertyDescriptor = propertyDelegates[0];
        Integer rowValue = Integer.valueOf(i);
        rowDelegate.setValue(this, propertyDescriptor, rowValue);
    }

    @Override // unnamed.RowAware
    public final int getRow() {
        KProperty propertyDescriptor = propertyDelegates[0];
        return ((Number) rowDelegate.getValue(this, propertyDescriptor)).intValue();
    }

    static {
        // Describes the row property by name and JVM getter signature, so the delegate is given a
        // real KProperty.
        MutablePropertyReference1Impl rowReference = new MutablePropertyReference1Impl(PageRowHolder.class, "row", "getRow()I", 0);
        propertyDelegates = new KProperty[]{ReflectionSupport.factory.mutableProperty(rowReference)};
    }
}
