/*
 * The two playlist sources, OWN and RANDOM, with no extra state.
 */
package unnamed;

public enum PlaylistSource {
    OWN,
    RANDOM
}
