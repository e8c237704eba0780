/*
 * A hash key for a reflected method, made of an int slot and the method's name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethodKey {
    public final int slot;
    public final Method method;

    public ReflectedMethodKey(int i, Method method) {
        this.slot = i;
        this.method = method;
        // The constructor has a side effect: it makes the method accessible.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReflectedMethodKey) {
                ReflectedMethodKey reflectedMethodKey = (ReflectedMethodKey) obj;
                // Only the slot and the method name are compared, so overloads with the same name
                // in the same slot are equal keys.
                if (this.slot != reflectedMethodKey.slot || !this.method.getName().equals(reflectedMethodKey.method.getName())) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, slot 2 with a method named run hashes to 62 + "run".hashCode().
        int i = this.slot * 31;
        return this.method.getName().hashCode() + i;
    }
}
