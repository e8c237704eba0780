package unnamed;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * Reflective field lookup of ChangeBoundsProperties.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /** The declared field of cls named name, made accessible; null (logged) when it can't be had. */
    public static Field findField(Class<?> cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            Log.e("oba", "Exception in getField", e);
            return null;
        }
    }
}
