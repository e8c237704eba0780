/*
 * Joins Comparable and Runnable so one task can be ordered and then run.
 */
package unnamed;

public interface ComparableRunnable extends Comparable, Runnable {
}
