/*
 * Carries one fixed name, "Room Invalidation Tracker Refresh", and hands the shared static KEY to
 * its superclass. Equality and hashCode depend only on that name, and toString prints it as
 * CoroutineName(...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCoroutineName extends p1 {
    public static final pc8 KEY;
    public final String name;

    static {
        KEY = new pc8();
    }

    public RefreshCoroutineName() {
        super(KEY);
        this.name = "Room Invalidation Tracker Refresh";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance holds the same name, so any two instances compare equal and hash alike.
        if (!(obj instanceof RefreshCoroutineName)) {
            return false;
        }
        RefreshCoroutineName refreshCoroutineName = (RefreshCoroutineName) obj;
        return Intrinsics.areEqual(this.name, refreshCoroutineName.name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return ContextStringJoiner.finishWithChar(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
