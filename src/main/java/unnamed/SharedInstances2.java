/*
 * Holds one shared PlatformTextConfig, created when the class loads.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final PlatformTextConfig instance = new PlatformTextConfig();
}
