/*
 * Turns the two outcomes of an SMS verification request into one resume of a suspended coroutine.
 * Each outcome resumes only while the continuation is still active, so a cancelled caller is never
 * resumed. Errors become a SmsVerifyResult built from the server message and status code;
 * successes are parsed from JSON through the parser's JsonAdapter, and a parse failure becomes an
 * UnknownError.
 */
package unnamed;

import org.json.JSONObject;

import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.sms.SmsVerifyResponse;
import tv.quasalia.service.data.sms.SmsVerifyResult;
import kotlinx.coroutines.CancellableContinuation;
import com.squareup.moshi.JsonAdapter;

public final class SmsVerifyCallback implements ResultCallback6 {
    public final CancellableContinuation continuation;
    public final CoroutineDelegate parser;

    public SmsVerifyCallback(CancellableContinuation continuation, CoroutineDelegate parser) {
        this.continuation = continuation;
        this.parser = parser;
    }

    @Override // unnamed.ResultCallback6
    public final void onError(ApiError error) {
        LocalizedMessage localizedMessage = new LocalizedMessage("", null, null);
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            // A missing error message falls back to an empty LocalizedMessage.
            LocalizedMessage message = error.getErrorMessage() != null ? new LocalizedMessage(error.getErrorMessage(), null, null) : null;
            if (message == null) {
                message = localizedMessage;
            }
            AppLogger.logMessage(message.getLocalizedMessage());
            continuation.resumeWith(new SmsVerifyResponse(message).toSmsVerifyResult(error.getStatusCode()));
        }
    }

    @Override // unnamed.ResultCallback6
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            CoroutineDelegate parser = this.parser;
            Object parsed = null;
            try {
                // The JSONObject is serialised back to a string for Moshi; a null parse result
                // counts as a failure, just like a thrown exception.
                SmsVerifyResponse response = (SmsVerifyResponse) ((JsonAdapter) parser.getWrapper().getValue()).fromJson(json.toString());
                if (response == null) {
                    throw new ParseException2("Failed to parse response");
                }
                parsed = response;
            } catch (Throwable th) {
                // Any parse failure is wrapped in o64 and handled below.
                parsed = new o64(th);
            }
            boolean failed = parsed instanceof o64;
            if (!failed) {
                // A successful parse is always converted with status 200.
                continuation.resumeWith(((SmsVerifyResponse) parsed).toSmsVerifyResult(200));
            }
            if (failed) {
                String message = ((Throwable) ((o64) parsed).a).getMessage();
                if (message == null) {
                    message = "Parsing error";
                }
                // The detailed message is only logged; the caller sees the fixed text Parsing
                // error.
                AppLogger.logError(message);
                continuation.resumeWith(new SmsVerifyResult.UnknownError(new LocalizedMessage("Parsing error", null, null)));
            }
        }
    }
}
