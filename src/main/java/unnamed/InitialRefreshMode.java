/*
 * Two-valued choice of whether to launch an initial refresh.
 */
package unnamed;

public enum InitialRefreshMode {
    LAUNCH_INITIAL_REFRESH,
    SKIP_INITIAL_REFRESH;

    InitialRefreshMode() {
    }
}
