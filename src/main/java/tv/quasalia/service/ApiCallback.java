package tv.quasalia.service;

/**
 * Callback of one call made by ApiRequest: the parsed result, or the failed call.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(ApiError error);
}
