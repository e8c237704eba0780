/*
 * Three priority levels, declared in the order default, very low, highest.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

}
