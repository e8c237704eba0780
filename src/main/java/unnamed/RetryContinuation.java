/*
 * Continuation for a suspended awaitOffset call: it stores the resume value, marks label with its
 * sign bit and re-enters awaitOffset on the adapter with two zero arguments, returning that result
 * as is.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
	public long startTime;
	public Object result;
	public int label;
	public final TimeSourceAdapter owner;

	public RetryContinuation(TimeSourceAdapter adapter, Continuation2 completion) {
		super(completion);
		this.owner = adapter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.awaitOffset(0L, 0L, this);
	}
}
