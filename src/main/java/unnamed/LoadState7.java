/*
 * Three states of a load: in progress, succeeded or failed.
 */
package unnamed;

public enum LoadState7 {
    LOADING,
    SUCCESS,
    ERROR
}
