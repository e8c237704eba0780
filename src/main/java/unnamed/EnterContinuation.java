/*
 * Resumes a suspended enterGroupchat call. invokeSuspend stores the resumed value, sets the
 * label's sign bit so the call is treated as a resumption, and re-enters it, boxing any result
 * that is not the suspension marker.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EnterContinuation extends Continuation2 {
    public Object input;
    public int label;
    public final GroupchatRepository repository;

    public EnterContinuation(GroupchatRepository groupchatRepository, Continuation2 continuation) {
        super(continuation);
        this.repository = groupchatRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.enterGroupchat(0, this);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBoxes.box(result);
    }
}
