/*
 * Bridges a callback-style API result into a suspended coroutine. Each call to onError or
 * onSuccess resumes the held CancellableContinuation, and the kind fixed at construction decides
 * how the outcome is wrapped. The waiting coroutine therefore has to expect the shape that its
 * kind produces: Unit, a secret string, a FetchResult, the raw value, or boxed LivegameCurrencies.
 */
package unnamed;

import kotlin.ResultKt;
import org.json.JSONObject;

import tv.quasalia.service.data.livegame.LivegameCurrencies;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements ResultCallback6 {
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation, int kind) {
		this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onError(ApiError e) {
        // Kinds 0, 1 and 3 resume through AppUtils.resumeWithResult with a Failure holding the
        // error. Kind 2 resumes with a raw failure result, and kind 4 or any other value boxes
        // that failure first.
        switch (this.kind) {
			case 0:
				CancellableContinuation continuation = this.continuation;
				AppUtils.resumeWithResult(new Failure(e), continuation);
				break;
			case 1:
				CancellableContinuation cancellableContinuation = this.continuation;
				AppUtils.resumeWithResult(new Failure(e), cancellableContinuation);
				break;
			case 2:
				this.continuation.resumeWith(ResultKt.createFailure(e));
				break;
			case 3:
				CancellableContinuation continuation2 = this.continuation;
                AppUtils.resumeWithResult(new Failure(e), continuation2);
                break;
			case 4:
                this.continuation.resumeWith(ResultBoxes.box(ResultKt.createFailure(e)));
                break;
			default:
                this.continuation.resumeWith(ResultBoxes.box(ResultKt.createFailure(e)));
                break;
        }
    }

	/**
	 * Selects the branch in both onError and onSuccess. Any value above 3 behaves like 4.
	 */
	public final int kind;
    @Override
    public final void onSuccess(Object t) {
        switch (this.kind) {
			case 0:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
				break;
			case 1:
                // Kind 1 reads the "secret" field. A null payload, a missing key (optString then
                // returns an empty string) or an empty value all resume with Failure(null) instead
                // of an empty secret.
                String str = null;
				if (t != null) {
					str = ((JSONObject) t).optString("secret");
				}
                String secret = str;
				
				if (secret == null || secret.length() == 0) {
					CancellableContinuation continuation = this.continuation;
					AppUtils.resumeWithResult(new Failure(null), continuation);
                } else {
					this.continuation.resumeWith(secret);
				}
				break;
			case 2:
				// Kind 2 casts the payload to JSONObject, so any other payload type throws
				// ClassCastException here rather than resuming.
				this.continuation.resumeWith(new FetchResult.Success((JSONObject) t));
                break;
			case 3:
                AppUtils.resumeWithValue(t, this.continuation);
				break;
			case 4:
				// Kind 4 and every higher kind build LivegameCurrencies from the JSON and box it
				// before resuming.
				this.continuation.resumeWith(ResultBoxes.box(new LivegameCurrencies((JSONObject) t)));
				break;
			default:
				this.continuation.resumeWith(ResultBoxes.box(new LivegameCurrencies((JSONObject) t)));
				break;
        }
	}
	
}
