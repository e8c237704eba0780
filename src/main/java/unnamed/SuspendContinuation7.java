/*
 * Continuation state for ProductRepository.fetch. invokeSuspend stores the resumed value, sets the
 * top bit of label, and calls fetch again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation7 extends Continuation2 {

    public Object result;

    public int label;
    public TouchInputMode collector;
    public LambdaContinuation flow;

    public final ProductRepository function;

    public SuspendContinuation7(ProductRepository repository, Continuation2 continuation2) {
        super(continuation2);
        function = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return function.fetch(null, null, this);
    }
}
