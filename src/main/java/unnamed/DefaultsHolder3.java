/*
 * Holds one shared DefaultSpec built from 15, 0 and SpecDefaults.easing, created once at class
 * initialization.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final DefaultSpec defaultSpec = new DefaultSpec(15, 0, SpecDefaults.easing);
}
