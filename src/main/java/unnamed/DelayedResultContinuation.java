/*
 * Continuation for a suspended fetchCollabError call: invokeSuspend stores the resume value, marks
 * label with its sign bit and re-enters fetchCollabError with a zero argument and itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayedResultContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final LiveErrorClient source;

	public DelayedResultContinuation(LiveErrorClient client, Continuation2 completion) {
		super(completion);
		this.source = client;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object fetchCollabError = this.source.fetchCollabError(0L, this);
		// The suspension marker is returned unchanged; any other result is boxed.
		return fetchCollabError == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchCollabError : ResultBoxes.box(fetchCollabError);
	}
}
