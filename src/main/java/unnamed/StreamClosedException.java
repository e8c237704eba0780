package unnamed;

import java.io.IOException;

/**
 * Carries no message or cause of its own, so callers can tell it apart only by its type.
 */
public final class StreamClosedException extends IOException {}
