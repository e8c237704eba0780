/*
 * Continuation frame that stores the resumed value, sets label's high bit and re-enters
 * owner.sendEvent with zero and null arguments.
 */
package unnamed;

public final class FetchContinuation4 extends c92 {
    public Object result;
    public int label;
    public final CompositeHelper owner;

    public FetchContinuation4(CompositeHelper owner, c92 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        Object object1 = this.owner.sendEvent(0, null, 0L, this);
        // A COROUTINE_SUSPENDED marker passes through; any other result is boxed.
        return object1 == jb2.COROUTINE_SUSPENDED ? object1 : ResultBoxes.box(object1);
    }
}
