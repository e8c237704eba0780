/*
 * Runnable that sends one analytics event built from a stored key, sequence and offset. The kind
 * field picks the route. Kind 0 reaches the dispatcher through an AdRequestGateway's holder and
 * sends event 1008 with callback variant 0. Every other kind goes through a ListenerHolder's
 * listener and sends 1016 with variant 2. Both routes cast the object they reach to PlayerHolder,
 * create a fresh stamp and give that same stamp to both the callback and sendEvent.
 */
package unnamed;

public final class DelayedSendTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String key;
    public final long sequence;
    public final long offset;

    public DelayedSendTask(Object target, String key, long sequence, long offset, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.sequence = sequence;
        this.offset = offset;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EventSink holder = (EventSink) ((AdRequestGateway) target).holder;
                AnalyticsDispatcher dispatcher = ((PlayerHolder) holder).player.analyticsDispatcher;
                EventStamp stamp = dispatcher.createEventStamp();
                // The callback takes offset before sequence, which is the reverse of the
                // constructor's order. Keep that order if the arguments are edited.
                dispatcher.sendEvent(stamp, 1008, new DecoderEventCallback(stamp, this.key, offset, this.sequence, 0));
                return;
            }
            default: {
                EventReceiver listener = ((ListenerHolder) target).listener;
                AnalyticsDispatcher dispatcher = ((PlayerHolder) listener).player.analyticsDispatcher;
                EventStamp stamp = dispatcher.createEventStamp();
                dispatcher.sendEvent(stamp, 1016, new DecoderEventCallback(stamp, this.key, offset, this.sequence, 2));
                return;
            }
        }
    }
}
