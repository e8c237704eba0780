/*
 * Runs a two-argument suspend block once as a small resumable state machine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockContinuation extends Continuation2 {
    public int label;
    public final /* synthetic */ Function2 block;
    public final /* synthetic */ Continuation continuation;

    public BlockContinuation(Continuation completion, CoroutineScopeContext context, Function2 block, Continuation continuation) {
        super(context, completion);
        this.block = block;
        this.continuation = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On first entry label moves to 1 before the call, so a later resume takes the second
        // branch. A failed incoming result is rethrown, block arity is checked as 2, and the
        // block's return value, possibly a suspension marker, goes straight back.
        if (this.label == 0) {
            this.label = 1;
            ViewUtils2.throwIfFailure(obj);
            Function2 suspendFunction2 = this.block;
            suspendFunction2.getClass();
            ImageResourceLoader.checkArity(2, suspendFunction2);
            return suspendFunction2.invoke(this.continuation, this);
        }
        // Any label other than 0 or 1 means completed, so a third resume is rejected.
        if (this.label != 1) {
            ConfigurableDispatcher.throwIllegalState("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        ViewUtils2.throwIfFailure(obj);
        return obj;
    }
}
