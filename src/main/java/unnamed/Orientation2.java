/*
 * Enum with two constants, Horizontal and Vertical, and no other state.
 */
package unnamed;

public enum Orientation2 {
    Horizontal,
    Vertical;

    Orientation2() {}
}
