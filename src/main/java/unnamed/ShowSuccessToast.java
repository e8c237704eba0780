/*
 * Toast event for a success message given as a StringSource. equals, hashCode and toString all
 * depend only on that message, so two events with equal messages are interchangeable as keys or in
 * comparisons.
 */
package unnamed;

import tv.quasalia.service.data.StringSource;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSuccessToast implements ToastEvent {
    public final StringSource message;

    public ShowSuccessToast(StringSource message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSuccessToast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ShowSuccessToast) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShowSuccessToast(message=");
        stringBuilder.append(this.message);
        stringBuilder.append(')');
        // Produces ShowSuccessToast(message=...) with the StringSource's own string form inside.
        return stringBuilder.toString();
    }
}
