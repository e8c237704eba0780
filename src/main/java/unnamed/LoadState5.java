/*
 * Lists four loading phases: initial, in progress, succeeded and failed.
 */
package unnamed;

public enum LoadState5 {
    INITIAL,
    LOADING,
    SUCCESS,
    ERROR;

}
