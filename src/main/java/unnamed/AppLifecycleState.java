/*
 * The three states an app process can be in: foreground, background or killed.
 */
package unnamed;

public enum AppLifecycleState {
    FOREGROUND,
    BACKGROUND,
    KILL;
}
