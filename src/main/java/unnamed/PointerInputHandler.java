/*
 * Picks one of eight pointer-input setups by kind and runs it on the given scope holder, with
 * target cast to the type that kind expects. Each branch awaits a suspending gesture helper or
 * coroutineScope. It returns COROUTINE_SUSPENDED when that call suspended, and Unit otherwise. A
 * target whose type does not match its kind fails with ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;
    public PointerInputHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(CoroutineScopeHolder coroutineScopeHolder, Continuation continuation) {
        int i = this.kind;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object target = this.target;
        Object unit = Unit.INSTANCE;
        Object result;
        switch (i) {
            case 0:
                // Kinds 0, 6 and 7 run a gesture loop whose body is a coroutine built around the
                // target.
                result = ColumnScopeKt.runGestureLoop(coroutineScopeHolder, new MultiStateCoroutine((SessionConfig) target, null, 0), continuation);
                return result == coroutineSingletons ? result : unit;
            case 1: {
                KeyPressTracker keyPressTracker = (KeyPressTracker) target;
                // The first callback is passed only when the tracker is enabled and has a
                // listener; otherwise null takes its place.
                result = WithContextKt.detectTaps(coroutineScopeHolder, null,
                        keyPressTracker.enabled && keyPressTracker.listener != null ? new TrackerCallback(keyPressTracker, 0) : null,
                        new BattleTimerLambda(keyPressTracker, null), new TrackerCallback(keyPressTracker, 1), continuation);
                return result == coroutineSingletons ? result : unit;
            }
            case 2: {
                GestureTarget gestureTarget = (GestureTarget) target;
                result = GestureDetectors.awaitGestures(coroutineScopeHolder, gestureTarget.primaryHandler, gestureTarget.secondaryHandler, continuation);
                return result == coroutineSingletons ? result : unit;
            }
            case 3:
                // Kind 3 and the default branch open a child coroutineScope, so the call completes
                // only after the coroutines launched inside it finish.
                result = CoroutineScopeKt.coroutineScope(new LiveRoomCoroutine(coroutineScopeHolder, (Processor) target, null, 11), continuation);
                return result == coroutineSingletons ? result : unit;
            case 4: {
                Function0 function0 = (Function0) target;
                // The trailing int is the Kotlin default-argument mask telling
                // detectGestures$default which parameters to fill with defaults. Only the tap
                // callback wrapping function0 is supplied.
                result = WithContextKt.detectGestures$default(coroutineScopeHolder, null, null, new TapCallback(6, function0), continuation, 7);
                return result == coroutineSingletons ? result : unit;
            }
            case 5: {
                LazyScope lazyScope = (LazyScope) target;
                // Here both a continuation-based handler and a callback are built from the same
                // lazyScope, with a different default mask.
                result = WithContextKt.detectGestures$default(coroutineScopeHolder, null, new GestureContinuation(lazyScope, null, 0), new GestureCallback(lazyScope, 2), continuation, 3);
                return result == coroutineSingletons ? result : unit;
            }
            case 6:
                result = ColumnScopeKt.runGestureLoop(coroutineScopeHolder, new ScopedCoroutine((TextInputTarget) target, null, 5), continuation);
                return result == coroutineSingletons ? result : unit;
            case 7: {
                // Wraps a reference to the target's tryShowContextMenu so that TickEmitter can
                // call it from inside the gesture loop.
                FunctionReferenceDispatcher functionReferenceDispatcher = new FunctionReferenceDispatcher(1, (ComposeHostView) target, ComposeHostView.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 20);
                result = ColumnScopeKt.runGestureLoop(coroutineScopeHolder, new TickEmitter(functionReferenceDispatcher, null, 0), continuation);
                // At this point result is either the suspension marker or Unit, and the return
                // below keeps it so.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            // Any kind other than 0 to 7 lands here and expects a PointerTarget.
            default: {
                PointerTarget pointerTarget = (PointerTarget) target;
                result = CoroutineScopeKt.coroutineScope(new MultiStateSuspendLambda(coroutineScopeHolder, pointerTarget, null, 13), continuation);
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
        }
    }
}
