/*
 * IOException whose message is "Unexpected " plus the cause's simple class name, followed, only
 * when the cause has a message, by text from HashCombiner.appendMessage built on a ": " prefix;
 * the cause is kept as well.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(Throwable th) {
        super(new StringBuilder("Unexpected ").append(th.getClass().getSimpleName()).append(th.getMessage() != null ? HashCombiner.appendMessage(th, new StringBuilder(": ")) : "").toString(), th);
    }
}
