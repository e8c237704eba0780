/*
 * Turns an API callback into a coroutine result. The continuation resumes with an ErrorEventHolder
 * on an error, or on a success whose JSON has no event key. Otherwise it resumes with a
 * LiveEventHolder built from the event object.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

import tv.quasalia.service.data.LiveEvent;
import kotlinx.coroutines.CancellableContinuation;

public final class LiveEventCallback2 implements ResultCallback6 {

    public final LiveProfileDialogFragment2 viewModel;

    public final long eventId;

    public final CancellableContinuation continuation;

    public LiveEventCallback2(LiveProfileDialogFragment2 viewModel, long eventId, CancellableContinuation continuation) {
        this.viewModel = viewModel;
        this.eventId = eventId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(ApiError apiError) {
        // Both callbacks throw NullPointerException on a null argument before the continuation is
        // touched.
        apiError.getClass();
        this.continuation.resumeWith(new ErrorEventHolder(apiError));
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        result.getClass();

        // Notifies the dialog fragment with the event id first, whether or not the response
        // carries an event.
        LiveEventCallbackNamesKt.onEventFetched(this.viewModel, this.eventId);

        boolean hasEvent = result.has("event");
        CancellableContinuation continuation2 = this.continuation;
        if (hasEvent) {
            LiveEvent event = new LiveEvent(Objects.requireNonNull(result.optJSONObject("event")));
            continuation2.resumeWith(new LiveEventHolder(event));
            return;
        }
        continuation2.resumeWith(new ErrorEventHolder(null));
    }
}
