/*
 * Three back-navigation choices: allow, prevent only when empty, or always prevent.
 */
package unnamed;

public enum BackNavigationPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
