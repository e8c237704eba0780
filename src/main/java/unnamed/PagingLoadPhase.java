/*
 * The phases of a paged load: initial, additional, and complete.
 */
package unnamed;

public enum PagingLoadPhase {
    INITIAL,
    ADDITIONAL,
    COMPLETE
}
