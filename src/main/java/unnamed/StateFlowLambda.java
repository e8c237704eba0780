/*
 * Function0 whose mode picks what it returns from a LiveBroadcastViewModel. Mode 0 builds a new
 * GiftDispatcher over the model's messageBus on every call, and any other mode returns the current
 * value of hasPendingComments as a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateFlowLambda implements Function0 {
    public final int mode;
    public final LiveBroadcastViewModel source;

    public StateFlowLambda(LiveBroadcastViewModel source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        LiveBroadcastViewModel source = this.source;
        switch (mode) {
            case 0: {
                return new GiftDispatcher(source.messageBus);
            }
            default: {
                return (Boolean) source.hasPendingComments.getValue();
            }
        }
    }
}
