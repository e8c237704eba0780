/*
 * Holds one PlatformTextStyle instance, created at class load and shared by all users.
 */
package unnamed;

public abstract class SharedHolder {
    public static final PlatformTextStyle shared = new PlatformTextStyle();
}
