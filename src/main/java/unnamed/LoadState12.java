/*
 * Four load states: in progress, succeeded, failed, or finished with nothing.
 */
package unnamed;

public enum LoadState12 {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
