/*
 * Coroutine wrapper that hands its completion to a saved Continuation, either through that
 * continuation's interception or directly, and reports the continuation as its caller frame when
 * it is one.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ResumableTask2 extends BaseCoroutine implements CoroutineFrame {
    public final Continuation continuation;

    public ResumableTask2(ParentContext context, Continuation continuation) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation frame = this.continuation;
        // Null when the continuation is not itself a frame, which ends the frame chain here.
        CoroutineFrame callerFrame = frame instanceof CoroutineFrame ? ((CoroutineFrame) frame) : null;
        return callerFrame;
    }

    @Override
    public void resumeIntercepted(Object state) {
        Continuation intercepted = CoroutineUtils.intercepted(this.continuation);
        ActivityHelper.resumeCancellable(ObjectCleanupHelper.toResult(state), intercepted);
    }

    @Override
    public void resumeDirect(Object state) {
        // Calls the continuation in place, skipping the interception used by resumeIntercepted.
        this.continuation.resumeWith(ObjectCleanupHelper.toResult(state));
    }
}
