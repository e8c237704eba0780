/*
 * Holds two volatile int counters, so a write from one thread is visible to reads in other
 * threads.
 */
package unnamed;

public final class Counters {
    public volatile int hits;
    public volatile int misses;
}
