/*
 * Single-method contract that reports whether a given count lies in range.
 */
package unnamed;

public interface RangeChecker {

    boolean isInRange(int tCount);
}
