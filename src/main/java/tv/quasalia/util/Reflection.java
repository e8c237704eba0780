/*
 * Finds a field declared on a class or on any superclass by recursing up the hierarchy. When the
 * root is passed without a match, the NoSuchFieldException from the topmost lookup is rethrown.
 */
package tv.quasalia.util;

import java.lang.reflect.Field;

public class Reflection {




    /**
     * 継承関係を見て、Fieldを取得する
     *
     * @throws NoSuchFieldException
     */
    public static Field getHierarchicalField(final Class<?> clazz, final String name) throws NoSuchFieldException {

        try {
            return clazz.getDeclaredField(name);

        } catch(NoSuchFieldException ignored) {
            final Class<?> superclass = clazz.getSuperclass();
            if (superclass == null) {
                throw ignored;
            }
            return getHierarchicalField(superclass, name);
        }

    }



}
