/*
 * Enum whose only value is FIRST_LOAD.
 */
package unnamed;

public enum InitialLoadState {
    FIRST_LOAD;

    InitialLoadState() {
    }
}
