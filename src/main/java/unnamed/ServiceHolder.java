/*
 * Wraps a LiveBroadcastActivity2, fixed at construction, as a ServiceSource.
 */
package unnamed;

public final class ServiceHolder implements ServiceSource {
    public final LiveBroadcastActivity2 source;

    public ServiceHolder(LiveBroadcastActivity2 source) {
        this.source = source;
    }
}
