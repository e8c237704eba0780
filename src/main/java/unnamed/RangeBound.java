/*
 * Two constants that name the lower and upper ends of a range.
 */
package unnamed;

public enum RangeBound {
    Min,
    Max
}
