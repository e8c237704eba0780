package unnamed;

/** Represents the possible states of a loading operation. */
public enum LoadState6 {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    NOT_LOADED,
    LOADING,
    LOADED,
    CLOSED,
    ERROR
}
