/*
 * Continuation frame for owner.a: on resume it stores the result, sets the sign bit of label and
 * calls owner.a again with this same frame.
 */
package unnamed;

public final class ContinuationImpl3 extends c92 {
    public final zm5 owner;
    public bu2 collector;
    public zm5 state;
    public Object result;
    public int label;
    public Object value;

    public ContinuationImpl3(zm5 ownerInit, c92 completionInit) {
        super(completionInit);
        owner = ownerInit;
    }

    @Override
    public final Object invokeSuspend(Object resultInit) {
        result = resultInit;
        label |= Integer.MIN_VALUE;
        return owner.a(this);
    }
}
