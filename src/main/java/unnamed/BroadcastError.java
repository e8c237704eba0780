/*
 * Value type pairing an error type with a message, with equality and hashing over both. The
 * one-argument constructor stores an empty string as the message, so that path never hands a null
 * msg to hashCode.
 */
package unnamed;

public final class BroadcastError {
    public final BroadcastErrorType type;
    public final String msg;

    public BroadcastError(BroadcastErrorType type) {
        this.type = type;
        this.msg = "";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BroadcastError)) {
            return false;
        }
        BroadcastError that = (BroadcastError) other;
        if (this.type != that.type) {
            return false;
        }
        if (!EqualityUtil.areEqual(this.msg, that.msg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Type hash times 31 plus message hash, so both fields must be non-null here.
        return (this.type.hashCode() * 31) + this.msg.hashCode();
    }

    public final String toString() {
        return "BroadcastError(type=" + this.type + ", msg=" + this.msg + ')';
    }

    public BroadcastError(BroadcastErrorType type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
