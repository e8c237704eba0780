/*
 * A RoomRepository subclass that routes collection through a ResultProducer and turns timeout and
 * value callbacks into coroutines started undispatched in its own scope. Both callbacks do nothing
 * while the instance is not attached. They also do nothing while the matching Function3 field
 * still holds its marker, so emitState and eventState must be set before those events have any
 * effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BufferedStateFlow extends RoomRepository {
    public boolean overflowed;
    public ResultProducer sharedFlow;
    public Orientation channelDispatcher;
    public boolean started;
    public Function3 eventState;
    public Function3 emitState;

    @Override
    public final Object collectSuspend(ResumableFlowCollector resumableFlowCollector,
                                       ResumableFlowCollector suspendFlowCollector) {
        // Collection is handed to sharedFlow. COROUTINE_SUSPENDED passes through so the caller
        // suspends, and any other result completes with Unit.
        Object collect = this.sharedFlow.produce(new SuspendTask2(resumableFlowCollector, this,
                null, 1), suspendFlowCollector);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public final void onTimeout(long j) {
        if (!this.isAttached ||
                Intrinsics.areEqual(this.emitState, StateMarkers.EMIT_MARKER)) {
            return;
        }
        // UNDISPATCHED makes the lambda start running in the caller's thread at once, up to its
        // first suspension point, before this method returns.
        ViewUtils2.startCoroutineWithDefaults(this.getCoroutineScope(),
                null, CoroutineStart.UNDISPATCHED,
                new LiveSessionSuspendLambda(this, j, null, 6), 1);
    }

    @Override
    public final void onValue(CoroutineState coroutineState) {
        if (!this.isAttached ||
                Intrinsics.areEqual(this.eventState, StateMarkers.EVENT_MARKER)) {
            return;
        }
        ViewUtils2.startCoroutineWithDefaults(this.getCoroutineScope(),
                null, CoroutineStart.UNDISPATCHED,
                new SuspendTask2(this, coroutineState, null, 2), 1);
    }

    @Override
    public final boolean isBuffered() {
        return this.overflowed;
    }

    public BufferedStateFlow(Function1 lambda, boolean startOnCreation, ContentParams contentParams,
                             Orientation channelDispatcher) {
        super(lambda, startOnCreation, contentParams, channelDispatcher);
    }
}
