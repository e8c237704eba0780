/*
 * Holder subclass exposing one shared DEFAULT instance that wraps a new plain Object.
 */
package unnamed;

public final class DefaultHolder extends NullableHolder {
    public static final DefaultHolder DEFAULT = new DefaultHolder(new Object());

    public DefaultHolder(Object instance) {
        super(instance);
    }
}
