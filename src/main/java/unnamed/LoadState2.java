/*
 * Three load states: default, error and loading.
 */
package unnamed;

public enum LoadState2 {
    DEFAULT,
    ERROR,
    LOADING;
}
