package unnamed;

/**
 * Where TextureSurfaceListener reports a failure in its surface callbacks (the left-out TaggedHolder's
 * logError kind: the throwable and its stack trace as an error-level log).
 */
public interface ErrorSink {
    void logError(Throwable throwable);
}
