/*
 * Holds two shared defaults, each built with 28, and builds a new SharingConfig spanning 0 to
 * Long.MAX_VALUE on each call.
 */
package unnamed;

public final class LayoutDefaults {
    public static final UtilityHub DefaultSpec;
    public static final ObjectPool DefaultPolicy;

    static {
        DefaultSpec = new UtilityHub(28);
        DefaultPolicy = new ObjectPool(28);
    }

    public static SharingConfig unbounded() {
        return new SharingConfig(0L, Long.MAX_VALUE);
    }
}
