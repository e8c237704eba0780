package unnamed;

/**
 * The HTTP answer of a failed call as ApiError.networkResponse holds it: its status code.
 */
public final class NetworkResponse {
    public final int statusCode;

    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
