package unnamed;

import kotlin.reflect.KProperty;
import tv.quasalia.util.RowPropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Stores row through a RowPropertyDelegate and forwards time updates to the host.
 */
public final class RowPropertyHolder implements RowContract {
    public static final KProperty[] delegatedProperties;
    public final RowHost host;
    public final RowPropertyDelegate rowDelegate;

    static {
        // Describes the int-returning "row" property. setRow and getRow pass entry 0 so the
        // delegate sees the same property each time.
        final MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(RowPropertyHolder.class, "row", "getRow()I", 0);
        delegatedProperties = new KProperty[]{ReflectionSupport.factory.mutableProperty(reference)};
    }

    public RowPropertyHolder(final RowHost host) {
        this.host = host;
        this.rowDelegate = new RowPropertyDelegate(host);
    }

    @Override
    public final void updateTime(final long time) {
        this.host.updateTime(time);
    }

    @Override
    public final void setRow(final int n) {
        this.rowDelegate.setValue(this, RowPropertyHolder.delegatedProperties[0], n);
    }

    @Override
    public final int getRow() {
        return this.rowDelegate.getValue(this, RowPropertyHolder.delegatedProperties[0]);
    }
}
