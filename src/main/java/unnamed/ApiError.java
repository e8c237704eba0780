package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A failed API call as the callbacks read it: the HTTP status (0 without a response) and the
 * response body, read once and kept, so several readers see the same text.
 */
public class ApiError extends tv.quasalia.service.ApiError {
    private boolean bodyRead;
    private String body;

    /** The server's answer (its status), or null when none came. */
    public final NetworkResponse networkResponse;

    public ApiError(Call request, Response response, Exception e) {
        super(request, response, e);
        networkResponse = response == null ? null : new NetworkResponse(response.code());
    }

    public int statusCode() {
        return getCode();
    }

    public int getStatusCode() {
        return getCode();
    }

    public synchronized String getBody() {
        if (!bodyRead) {
            bodyRead = true;
            body = super.readBody();
        }
        return body;
    }

    /** The kept body: a response's body can be read only once, and ResponseCallbackWrapper has read it. */
    @Override
    public String readBody() {
        return getBody();
    }

    /** The response body under the names the callers read it by. */
    public String errorBody() {
        return getBody();
    }

    public String responseBody() {
        return getBody();
    }

    public String getErrorBody() {
        return getBody();
    }

    public String getRawMessage() {
        return getBody();
    }

    public String getResponseBody() {
        return getBody();
    }

    public String c() {
        return getBody();
    }

    /**
     * The server's answer (the error body, whose "message" the screens show) when one came, else
     * the failure's own message.
     */
    @Override
    public String getMessage() {
        String text = response == null ? null : getBody();
        return text != null ? text : super.getMessage();
    }

    /**
     * What went wrong, for the user: the server's "message" when its answer has one, else the
     * failure's own message.
     */
    public String getDescription() {
        String fallback = getCause() != null ? getCause().getMessage() : super.getMessage();
        return tv.quasalia.util.JsonUtils.extractErrorMessageIfExist(response == null ? null : getBody(), fallback);
    }

    /** getDescription under the name the movie and ranking screens use. */
    public String getErrorMessage() {
        return getDescription();
    }

    /** The error body (the merged API callbacks' name for it). */
    public String body() {
        return getBody();
    }
}
