/*
 * Wraps one KeyValue. Two wrappers are equal only when both are exactly KeyWrapper2 with equal
 * keys, and the hash comes from the key alone.
 */
package unnamed;

import java.util.Objects;

public final class KeyWrapper2 implements KeyHolder {

    public KeyWrapper2(KeyValue keyValue) {
        this.key = keyValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        return obj != null && obj.getClass() == KeyWrapper2.class &&
                key.equals(((KeyWrapper2)obj).key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {key});
    }

    public final KeyValue key;
}
