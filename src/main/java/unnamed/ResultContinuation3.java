/*
 * Resume frame for TypeHolder.runSuspend. heldHolder and resultRef keep intermediate values across
 * a suspension. invokeSuspend stores the result, sets the sign bit of label and re-enters
 * runSuspend with itself.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation2 {

    public TypeHolder heldHolder;

    public ResultRef resultRef;

    public Object result;

    public int label;

    public final TypeHolder owner;

    public ResultContinuation3(TypeHolder typeHolder, Continuation2 continuation) {
        super(continuation);
        this.owner = typeHolder;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TypeHolder.runSuspend(this.owner, this);
    }
}
