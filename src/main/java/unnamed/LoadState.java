/*
 * Lists three load states, LOADING, ACTIVE and ERROR, carrying no data.
 */
package unnamed;

public enum LoadState {
    LOADING,
    ACTIVE,
    ERROR
}
