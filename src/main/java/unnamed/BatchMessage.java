/*
 * Holds a request cursor and a message list in final fields and compares them by value. equals
 * checks both fields, and hashCode combines them as messages.hashCode() + 31 *
 * Long.hashCode(requestCursor).
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class BatchMessage {
    public final long requestCursor;
    @NonNull public final List messages;

    public BatchMessage(long requestCursor, @NonNull List messages) {
        this.requestCursor = requestCursor;
        this.messages = messages;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchMessage)) {
            return false;
        }
        BatchMessage batchMessage = (BatchMessage) obj;
        if (this.requestCursor != batchMessage.requestCursor
            || !ObjectEquality.areEqual(this.messages, batchMessage.messages)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With requestCursor 1 the hash is messages.hashCode() + 31. Both parts also appear in
        // equals, so equal objects always get equal hashes.
        return this.messages.hashCode() + (Long.hashCode(this.requestCursor) * 31);
    }

    @NonNull public String toString() {
        return "BatchMessage(requestCursor=" + this.requestCursor + ", messages=" + this.messages + ")";
    }
}
