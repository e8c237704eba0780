/*
 * Deserializing this class yields ResolvedSingleton.INSTANCE, because readResolve replaces
 * whatever object the stream read.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedSingleton implements Serializable {
    private static final long serialVersionUID = 0;
    public static final SerializedSingleton INSTANCE = new SerializedSingleton();

    private final Object readResolve() {
        return ResolvedSingleton.INSTANCE;
    }
}
