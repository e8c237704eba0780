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

    public ApiError(Call request, Response response, Exception e) {
        super(request, response, e);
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
            body = readBody();
        }
        return body;
    }
}
