/*
 * Bridges a callback-style SMS request to a suspended coroutine by turning each outcome into a
 * result value passed to the continuation's resumeWith. Both callbacks resume only while the
 * continuation is active, so a result arriving after cancellation is dropped.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import org.json.JSONObject;

import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.sms.SmsRequestResponse;
import tv.quasalia.service.data.sms.SmsRequestResult;
import kotlinx.coroutines.CancellableContinuation;
import com.squareup.moshi.JsonAdapter;

public final class SmsResponseCallback implements ResultCallback6 {
    public final CancellableContinuation continuation;
    public final SuspendingAdapter apiClient;

    public SmsResponseCallback(CancellableContinuation continuation, SuspendingAdapter apiClient) {
        this.continuation = continuation;
        this.apiClient = apiClient;
    }

    @Override
    public final void onError(ApiError apiError) {
        // Fallback used when errorMessage returns null for this error.
        LocalizedMessage localizedMessage = new LocalizedMessage("", null, null);
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            LocalizedMessage localizedMessage2 = BroadcastStartNamesKt.errorMessage(apiError);
            if (localizedMessage2 != null) {
                localizedMessage = localizedMessage2;
            }
            ErrorHandlingKt.logWarning(localizedMessage.getLocalizedMessage());
            // The API error's status code is passed to the mapping, whereas a parsed success
            // always passes 200.
            continuation.resumeWith(new SmsRequestResponse(localizedMessage).toSmsRequestResponse(apiError.getStatusCode()));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            Object result;
            try {
                // Parsing uses the adapter obtained from the client's responseAdapter. A null
                // parse is turned into a ParseException2 so it follows the same failure path as
                // adapter exceptions.
                result = (SmsRequestResponse) ((JsonAdapter) this.apiClient.responseAdapter.getValue()).fromJson(jSONObject.toString());
                if (result == null) {
                    throw new ParseException2("Failed to parse response");
                }
            } catch (Throwable error) {
                // Any Throwable, including the one thrown just above, becomes a Result.Failure
                // instead of escaping the callback.
                result = ResultKt.createFailure(error);
            }
            boolean failed = result instanceof Result.Failure;
            if (!failed) {
                continuation.resumeWith(((SmsRequestResponse) result).toSmsRequestResponse(200));
            }
            if (failed) {
                String message = ((Throwable) ((Result.Failure) result).exception).getMessage();
                // The exception message is logged when present, or else the fixed text "Parsing
                // error". The continuation always gets UnknownError with that fixed text, not the
                // exception's message.
                ErrorHandlingKt.logError(message == null ? "Parsing error" : message);
                continuation.resumeWith(new SmsRequestResult.UnknownError(new LocalizedMessage("Parsing error", null, null)));
            }
        }
    }

}
