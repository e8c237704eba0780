/*
 * Holds two shared static instances.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances FIRST = new SharedInstances();
    public static final StrategyProvider SECOND = new StrategyProvider();
}
