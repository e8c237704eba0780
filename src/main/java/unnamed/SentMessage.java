/*
 * Wraps a NewDirectMessageInfo as a DirectMessageCreateEvent, with equality, hash and text all
 * taken from info.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.directmessage.NewDirectMessageInfo;

public final class SentMessage implements DirectMessageCreateEvent {
    public final NewDirectMessageInfo info;

    public SentMessage(NewDirectMessageInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SentMessage)) return false;
        SentMessage that = (SentMessage) other;
        // areEqual also treats two null infos as equal.
        return Intrinsics.areEqual(this.info, that.info);
    }

    @Override
    public int hashCode() {
        // Dereferences info, so info must be non-null when this is called.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return "SentMessage(info=" + this.info + ")";
    }
}
