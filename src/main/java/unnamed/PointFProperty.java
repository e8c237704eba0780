/*
 * Abstract android.util.Property typed to PointF with a null name; get forwards to getPoint, which
 * returns null unless a subclass overrides it.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public abstract class PointFProperty extends Property {
    public PointFProperty() {
        super(PointF.class, null);
    }

    public PointF getPoint(Object obj) {
        return null;
    }

    @Override
    public Object get(Object obj) {
        return this.getPoint(obj);
    }
}
