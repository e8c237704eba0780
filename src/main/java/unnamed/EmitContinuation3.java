/*
 * Resume frame for UserPageFlowMapper.emit: it records the result, sets label's top bit and calls
 * emit again with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3
extends Continuation2 {
    public Object result;
    public final UserPageFlowMapper flowCollector;
    public int label;

    public EmitContinuation3(UserPageFlowMapper userPageFlowMapper, Continuation continuation) {
        super(continuation);
        this.flowCollector = userPageFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
