/*
 * Looks up two static Property fields of the platform ChangeBounds class by name when the class
 * loads. Each is kept only if it can be read and passes a probe; otherwise the field is null, and
 * users must handle that.
 */
package unnamed;

import android.graphics.PointF;
import android.transition.ChangeBounds;
import android.util.Log;
import android.util.Property;

import java.lang.reflect.Field;

public final class ChangeBoundsProperties extends BoundsPropertyBase {
    public static final PointF tmpPoint = new PointF();

    public static final Property positionProperty = findStaticProperty("POSITION_PROPERTY");

    public static final Property bottomRightOnlyProperty = findStaticProperty("BOTTOM_RIGHT_ONLY_PROPERTY");

    public static Property findStaticProperty(String name) {
        Field field = ReflectionHelper.findField(ChangeBounds.class, name);
        Property property = null;
        Object value;
        if (field != null) {
            try {
                // Passing null as the receiver reads a static field; any failure is logged and
                // treated as not found.
                value = field.get(null);
            } catch (Exception e) {
                Log.e("oba", "Exception in getFieldValue", e);
                value = null;
            }
        } else {
            value = null;
        }
        if (value instanceof Property) {
            Property candidate = (Property) value;
            // probe the property on a null target; a NullPointerException is expected
            try {
                // A usable property either does nothing or throws NullPointerException on a null
                // target. Any other exception rejects it, and null is returned.
                candidate.set(null, new PointF());
            } catch (NullPointerException e) {} catch (Exception e) {
                return property;
            }
            property = candidate;
        }
        return property;
    }

}
