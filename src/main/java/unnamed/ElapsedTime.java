/*
 * Adds one mutable long field, elapsed, to ComposeMedalUiUtils.
 */
package unnamed;

public final class ElapsedTime extends ComposeMedalUiUtils {
    public long elapsed;
}
