/*
 * Computes a value once from an initializer call and caches it, with the uninitialized marker
 * showing that nothing has been computed yet. Serialization writes an already-computed value
 * instead of this object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import kotlin.Lazy;

public final class LazyValue2 implements Lazy, Serializable {

    public Call initializer;
    public Object value;

    /**
     * Serialization substitutes an InitializedValue holding the value, forcing the computation
     * first if it has not run.
     */
    private final Object writeReplace() {
        return new InitializedValue(getValue());
    }

    @Override
    public final Object getValue() {
        if (value == DialogShape.uninitialized) {
            Call call = initializer;
            value = call.invoke();
            // Dropping the initializer after its one run lets whatever it captured be released.
            initializer = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        // Printing never forces the computation.
        return value != DialogShape.uninitialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Direct deserialization is refused; instances come back only through the writeReplace proxy.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
