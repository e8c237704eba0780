/*
 * Three load states: default, error and loading.
 */
package unnamed;

public enum LoadState10 {
    DEFAULT,
    ERROR,
    LOADING;

    private LoadState10() {
    }
}
