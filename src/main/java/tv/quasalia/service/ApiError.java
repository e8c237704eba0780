/*
 * Wraps a failed HTTP call as an IOException that keeps the okhttp call and response, so callers
 * can read the error body or status code.
 */
package tv.quasalia.service;

import java.io.IOException;

public class ApiError extends IOException {
    public final okhttp3.Call request;
    public final okhttp3.Response response;

    public ApiError(okhttp3.Call request, okhttp3.Response response, Exception e) {
        super(e);
        this.request = request;
        this.response = response;
    }

    /**
     * Returns null when there is no response, no body, or reading the body fails.
     */
    public String readBody() {
        if (this.response == null) {
            return null;
        }
        okhttp3.ResponseBody responseBody = this.response.body();
        if (responseBody == null) {
            return null;
        }
        try {
            return responseBody.string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns 0 when there is no response, for example on a network failure.
     */
    public int getCode() {
        return this.response == null ? 0 : this.response.code();
    }
}
