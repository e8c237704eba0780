package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class NotificationOverrides {
    public final Map users;
    public final NotificationSetting all;

    // A set bit 1 in mask leaves the override for all unset.
    public NotificationOverrides(NotificationSetting all, int mask) {
        // users is always MapsKt.emptyMap() here. Example: mask 2 or 3 gives a null all, while mask 0 or 1
        // keeps it.
        this(MapsKt.emptyMap(), (mask & 2) != 0 ? null : all);
    }

    public NotificationOverrides(Map users, NotificationSetting all) {
        this.users = users;
        this.all = all;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationOverrides)) {
            return false;
        }
        NotificationOverrides that = (NotificationOverrides) other;
        if (!Intrinsics.areEqual(this.users, that.users) || !Intrinsics.areEqual(this.all, that.all)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the users hash plus the all hash, with a null all counting as 0. A null
        // users map throws NullPointerException here.
        int hashCode = this.users.hashCode() * 31;
        NotificationSetting all = this.all;
        return hashCode + (all == null ? 0 : all.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationOverrides(users=" + this.users + ", all=" + this.all + ")";
    }
}
