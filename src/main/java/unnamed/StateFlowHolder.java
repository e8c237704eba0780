/*
 * View model that holds a timestamp, a request and a rendezvous channel exposed as a Flow. Each
 * sent element reaches one collector, and a sender suspends until a collector takes it.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class StateFlowHolder extends BaseViewModel {
    public final Channel channel;
    public final CollabEndRequest serviceHeaderRequest;
    public final Flow shared;
    public final long timestamp;

    public StateFlowHolder(long timestamp, CollabEndRequest serviceHeaderRequest) {
        this.timestamp = timestamp;
        this.serviceHeaderRequest = serviceHeaderRequest;
        // Capacity 0 with SUSPEND means no buffer at all.
        Channel created = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.channel = created;
        this.shared = FlowKt.receiveAsFlow(created);
    }
}
