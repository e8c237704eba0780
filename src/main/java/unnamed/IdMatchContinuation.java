/*
 * Kotlin suspend lambda with two behaviors picked by mode: mode 0 takes a RoomEntry and answers
 * whether its room id equals targetId, and any other mode takes a ScrollDelta and pushes targetId
 * into its TimeSourceState. invoke builds a fresh instance through create, which stores the
 * argument, and then runs invokeSuspend on that copy.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdMatchContinuation extends LambdaContinuation implements Function2<Object, Object, Object> {

    public final int mode;

    public final long targetId;

    public Object argument;

    public IdMatchContinuation(long id, Continuation continuation, int mode) {
        // Arity 2: the argument plus the continuation.
        super(2, continuation);
        this.mode = mode;
        this.targetId = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                IdMatchContinuation first = new IdMatchContinuation(this.targetId, continuation, 0);
                first.argument = obj;
                return first;
            default:
                IdMatchContinuation second = new IdMatchContinuation(this.targetId, continuation, 1);
                second.argument = obj;
                return second;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Each call runs on a fresh copy that holds obj, leaving this instance unchanged.
                return ((IdMatchContinuation) create((RoomEntry) obj, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((IdMatchContinuation) create((ScrollDelta) obj, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        boolean matches = true;
        long targetId = this.targetId;
        switch (mode) {
            case 0:
                RoomEntry roomInfo = (RoomEntry) this.argument;
                ViewUtils2.throwIfFailure(obj);
                // Example: targetId 42 with room id 42 yields true; room id 7 yields false.
                if (roomInfo.room.id != targetId) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            default:
                ViewUtils2.throwIfFailure(obj);
                TimeSourceState timeSourceState = ((ScrollDelta) this.argument).state;
                // Passes the state's own current value back along with targetId and 1; this branch
                // returns Unit, not a Boolean.
                timeSourceState.update(timeSourceState.current, targetId, 1);
                return Unit.INSTANCE;
        }
    }
}
