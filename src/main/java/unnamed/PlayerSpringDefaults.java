/*
 * Holds one shared spring spec, built once from fixed parameters when the class loads.
 */
package unnamed;

public abstract class PlayerSpringDefaults {
    public static final Holder defaultSpring = MathUtils.createSpring(0.0f, 400.0f, new PackedOffset(4294967297L), 1);
}
