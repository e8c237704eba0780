package unnamed;

import android.content.Context;

import okhttp3.HttpUrl;

/**
 * The app's API client under the name its view models and screens construct it by
 * ({@code new ApiClient(context)}): ApiClient2, whose statics (newApiUrlBuilder ...) it inherits.
 */
public class ApiClient extends ApiClient2 {
    public ApiClient(Context context) {
        super(context);
    }

    /** Runs a GET of request and hands its answer, or the failed call, to an ApiCallback (a LiveDataApi's callback). */
    public final void execute(HttpUrl request, final tv.quasalia.service.ApiCallback callback) {
        execute(request, new ResultCallback6() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }

    /** Cancels the request in flight (the notice repository's cancellation handler). */
    public void cancel() {
        cancelCall();
    }

    /** The answer's parser the merged API callbacks read (ResultCallback9 kinds 1, 18, 21); set by the caller that makes the request. */
    public com.squareup.moshi.JsonAdapter<?> adapter;
}
