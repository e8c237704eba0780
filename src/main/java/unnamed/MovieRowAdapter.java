/*
 * Adapts a MoviePickerSelectionListener to the MovieRowBinder interface. Movie binding is
 * forwarded straight to the listener. The row number is stored through a RowPropertyDelegate built
 * around that same listener, which reads and writes the value through a reflective handle to the
 * "row" property.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;
import tv.quasalia.util.RowPropertyDelegate;
import kotlin.reflect.KProperty;

public final class MovieRowAdapter implements MovieRowBinder {
    public final MoviePickerSelectionListener delegate;
    public final RowPropertyDelegate rowDelegate;
    public static final KProperty[] rowPropertyRefs;

    public MovieRowAdapter(MoviePickerSelectionListener delegate) {
        this.delegate = delegate;
        rowDelegate = new RowPropertyDelegate(delegate);
    }

    @Override
    public void setRow(int value) {
        // The getter and setter both pass the same property handle, so reads and writes go to the
        // same stored value.
        rowDelegate.setValue(this, rowPropertyRefs[0], value);
    }

    @Override
    public int getRow() {
        return rowDelegate.getValue(this, rowPropertyRefs[0]);
    }

    @Override
    public void bindMovie(View view, Movie item) {
        delegate.bindMovie(view, item);
    }

    static {
        // The handle is built once per class and describes the mutable "row" property with an int
        // getter.
        EventPropertyRef rowRef = new EventPropertyRef(MovieRowAdapter.class, "row", "getRow()I", 0);
        rowPropertyRefs = new KProperty[] {
                Reflection.factory.mutableProperty1(rowRef)
        };
    }
}
