/*
 * Lists three states in ordinal order: LOADING, ERROR and HAS_NEXT.
 */
package unnamed;

public enum LoadMoreState {
    LOADING,
    ERROR,
    HAS_NEXT;

    LoadMoreState() {
    }
}
