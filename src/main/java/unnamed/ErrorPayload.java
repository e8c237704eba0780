package unnamed;

/**
 * The ad SDK's error: its code, an optional message and cause, and an optional further detail.
 * Carried as the error of a failed step (ContextHolder kind 19) and handed to the error callbacks.
 */
public final class ErrorPayload {
    public final ErrorCode errorCode;
    public final String message;
    public final Throwable cause;
    public final Object detail;

    public ErrorPayload(ErrorCode errorCode, String message, Throwable cause, Object detail) {
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
        this.detail = detail;
    }
}
