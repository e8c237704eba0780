/*
 * Static holder of a singleton and two default values built once at class load.
 */
package unnamed;

public final class AnimationDefaults2 {
    public static final AnimationDefaults2 INSTANCE = new AnimationDefaults2();
    public static final mqb DEFAULT_SPEC = kw7.P0(0.0f, 0.0f, null, 7);
    public static final uu0 DEFAULT_ANIMATION = new uu0();
}
