package unnamed;

/**
 * Marks whether a computation has not run, is running, or has detected recursion.
 */
public enum ComputationState {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED
}
