/*
 * Two-value enum naming an IN or an OUT direction.
 */
package unnamed;

public enum Direction {
    IN,
    OUT;

    Direction() {
    }
}
