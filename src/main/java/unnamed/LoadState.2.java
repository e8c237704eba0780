package unnamed;

/**
 * Load states; their declaration order fixes each constant's ordinal.
 */
public enum LoadState {
    LOADING,
    ERROR,
    HAS_NEXT
}
