/*
 * Exposes the shared DefaultValues instance to implementing types as a constant.
 */
package unnamed;

public interface DefaultsHolder2 {
    public static final DefaultValues defaults = DefaultValues.INSTANCE;
}
