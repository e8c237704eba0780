/*
 * Pairs an ObserverSource with two HashSets, observers and pendingObservers, both empty at
 * construction.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry {
    public final ObserverSource source;
    public final HashSet observers = new HashSet<>();
    public final HashSet pendingObservers = new HashSet<>();

    public ObserverRegistry(ObserverSource source) {
        this.source = source;
    }
}
