package unnamed;

/**
 * Callback of one API call made by ApiClient2: onSuccess gets the parsed result (a JSONObject for
 * API calls, the bytes or a File for downloads), onError the failed call.
 */
public interface ResultCallback6<T> {
    void onSuccess(T result);

    void onError(ApiError error);
}
