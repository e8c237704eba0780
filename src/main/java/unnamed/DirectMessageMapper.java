/*
 * Three-argument suspend lambda whose behaviour is chosen by kind, which the constructor sets.
 * invoke never runs on the receiving object itself: it copies the captured values and the call's
 * arguments into a fresh instance and calls invokeSuspend on that. Kind 0 reports a float state's
 * value to a callback, kind 1 returns a user's enabled flag, and the DirectMessage constructor's
 * kind 2 returns the message or null.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.directmessage.DirectMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class DirectMessageMapper extends LambdaContinuation implements Function3<Object, Object, Object, Object> {

    /**
     * 0, 1 or 2 depending on the constructor used; any value other than 0 and 1 takes the default
     * branches.
     */
    public final int kind;
    public Object L$0;
    public Object L$1;

    public DirectMessageMapper(DirectMessage directMessage, Continuation continuation) {
        super(3, continuation);
        this.kind = 2;
        this.L$1 = directMessage;

    }

    public DirectMessageMapper(Function1 function1, MutableFloatState snapshotFloatState, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.L$0 = function1;
        this.L$1 = snapshotFloatState;
    }

    public DirectMessageMapper(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope)first;
                ((Number)second).floatValue();
                Continuation continuation = (Continuation)third;
                // Whatever invokeSuspend returns is discarded, and kind 0 always yields Unit.
                new DirectMessageMapper((Function1)this.L$0, (MutableFloatState)this.L$1, continuation).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Long userId = (Long)first;
                UserToggleState state = (UserToggleState)second;
                Continuation continuation = (Continuation)third;
                DirectMessageMapper mapper = new DirectMessageMapper(3, continuation);
                mapper.L$0 = userId;
                mapper.L$1 = state;
                return mapper.invokeSuspend(unit);
            }
            default: {
                Continuation continuation = (Continuation)third;
                DirectMessageMapper mapper = new DirectMessageMapper((DirectMessage)this.L$1, continuation);
                // Stores the first argument so invokeSuspend can test it for null; the second
                // argument is ignored.
                mapper.L$0 = first;
                return mapper.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ViewUtils2.throwIfFailure(result);
                Function1 callback = (Function1)this.L$0;
                float value = ((MutableFloatState)this.L$1).getFloatValue();
                callback.invoke(new Float(value));
                return Unit.INSTANCE;
            }

            case 1: {
                Long expectedUserId = (Long)this.L$0;
                UserToggleState state = (UserToggleState)this.L$1;
                ViewUtils2.throwIfFailure(result);

                LoadedState loaded;
                if (state instanceof LoadedState) {
                    loaded = (LoadedState)state;
                } else {
                    loaded = null;
                }

                if (loaded != null) {
                    long userId = loaded.userId;
                    // Any mismatch gives null. For a LoadedState with userId 42 and enabled true,
                    // an expected id of 42 returns true, while 7 or null returns null.
                    if (expectedUserId == null || userId != expectedUserId.longValue()) {
                        loaded = null;
                    }

                    if (loaded != null) {
                        return loaded.enabled;
                    }
                }

                return null;
            }
            default:
                ViewUtils2.throwIfFailure(result);

                DirectMessage message;
                // The captured message is returned only when the first argument was null; any
                // non-null argument yields null.
                if (L$0 == null) {
                    message = (DirectMessage)this.L$1;
                } else {
                    message = null;
                }

                return message;
        }
    }
}
