/*
 * Names which end of a range, the minimum or the maximum, is meant.
 */
package unnamed;

public enum RangeLimit {
    Min,
    Max;
}
