/*
 * Adapts a one-argument function to an ApiResponseCallback. Kind 0 treats the argument as a
 * JSONObject and calls onSuccess, while any other kind treats it as a KtApiError and calls
 * onError. Both paths mark the shared CallbackState completed after the callback returns, and both
 * return Unit.
 */
package unnamed;

import org.json.JSONObject;
import tv.quasalia.service.KtApiError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsonCallbackHandler implements Function1 {

    public final int kind;
    public final ApiResponseCallback callback;
    public final CallbackState state;

    public JsonCallbackHandler(final ApiResponseCallback apiResponseCallback, final CallbackState callbackState, final int i) {
        kind = i;
        callback = apiResponseCallback;
        state = callbackState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final KtApiError apiResponse = (KtApiError)o;
                final ApiResponseCallback callback = this.callback;
                ApiError error;
                // A null argument reaches onError as a null error.
                if (apiResponse != null) {
                    error = (ApiError) apiResponse.getError();
                }
                else {
                    error = null;
                }
                callback.onError(error);
                // Set only after onError returns, so completed stays unset if the callback throws.
                this.state.completed = true;
                break;
            }
            case 0: {
                this.callback.onSuccess((JSONObject)o);
                this.state.completed = true;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
