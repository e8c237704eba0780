/*
 * Holds DEFAULT_TIMEOUT, set once at class load from ColorValue.b.
 */
package unnamed;

public abstract class PlaybackDefaults {

    public static final long DEFAULT_TIMEOUT;

    static {
        int ignored = ColorValue.$stable;
        DEFAULT_TIMEOUT = ColorValue.b;
    }
}
