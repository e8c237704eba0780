/*
 * Two traversal directions, top down or bottom up, with no extra state.
 */
package unnamed;

public enum TraversalOrder {

    TOP_DOWN,
    BOTTOM_UP;

    private TraversalOrder() {
    }
}
