/*
 * Four load outcomes: loading, success, error and empty.
 */
package unnamed;

public enum LoadState3 {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
