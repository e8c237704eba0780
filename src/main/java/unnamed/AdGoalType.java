/*
 * Lists three ad goal types: mobile app install, custom and other.
 */
package unnamed;

public enum AdGoalType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

}
