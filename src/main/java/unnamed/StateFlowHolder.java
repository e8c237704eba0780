package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class StateFlowHolder extends BaseViewModel {
    public final Suspendable channel;
    public final CollabEndRequest serviceHeaderRequest;
    public final Flow shared;
    public final long timestamp;

    public StateFlowHolder(long timestamp, CollabEndRequest serviceHeaderRequest) {
        this.timestamp = timestamp;
        this.serviceHeaderRequest = serviceHeaderRequest;
        Suspendable created = EntranceNavigator.create(0, null, new Marker(0), 3);
        this.channel = created;
        // shared is built from the same channel instance, so both fields refer to one source.
        this.shared = MathUtils.toFlow(created);
    }
}
