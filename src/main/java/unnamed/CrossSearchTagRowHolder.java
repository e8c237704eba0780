/*
 * Keeps a row index for a cross-search tag activity in a one-shot property delegate that starts at
 * -1. setRow and getRow both hand the single reflected "row" property to that delegate, so they
 * read and write the same slot.
 */
package unnamed;

import tv.quasalia.android.CrossSearchTagActivity;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class CrossSearchTagRowHolder implements ScopedCallback{
    public final CrossSearchTagActivity activity;

    public static final KProperty[] properties =
            new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CrossSearchTagRowHolder.class, "row", "getRow()I", 0))};

    public final OneShotPropertyDelegate rowDelegate;


    public CrossSearchTagRowHolder(CrossSearchTagActivity activity) {
        this.activity = activity;
        this.rowDelegate = new OneShotPropertyDelegate(-1);
    }

   @Override
   public final void setRow(int value) {
        this.rowDelegate.setValue(this, properties[0], value);
    }

    @Override
    public final int getRow() {
        // The delegate gives back an Object, so it is cast to Number before unboxing to int.
        return ((Number)this.rowDelegate.getValue(this, properties[0])).intValue();
    }

}
