/*
 * Immutable value holding a contributor's user id, profile image URL and two megaphone flags, with
 * equality, hashing and a string form over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LiveBattleTopContributorUser {

    public final long userId;
    public final String profileImageUrl;
    public final boolean hasMegaphone;
    public final boolean isMegaphoneAcquired;

    public LiveBattleTopContributorUser(long userId, String profileImageUrl, boolean hasMegaphone, boolean isMegaphoneAcquired) {
        super();
        this.userId = userId;
        this.profileImageUrl = profileImageUrl;
        this.hasMegaphone = hasMegaphone;
        this.isMegaphoneAcquired = isMegaphoneAcquired;
    }

    /**
     * Compares the id, then the URL, then the two flags. Instances of any other class are never
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LiveBattleTopContributorUser)) {
            return false;
        }

        LiveBattleTopContributorUser user = (LiveBattleTopContributorUser) other;
        if(this.userId != user.userId) {
            return false;
        }

        // The URL may be null. It is compared with Intrinsics.areEqual and hashes as 0.
        if(!Intrinsics.areEqual(this.profileImageUrl, user.profileImageUrl)) {
            return false;
        }

        if(this.hasMegaphone != user.hasMegaphone) {
            return false;
        }

        return this.isMegaphoneAcquired == user.isMegaphoneAcquired;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with factor 31: userId, then the URL (0 when null), then
        // hasMegaphone through combineBooleanHash. Boolean.hashCode of isMegaphoneAcquired, 1231
        // for true and 1237 for false, is added last. Equal objects therefore hash equally.
        int userIdHash = Long.hashCode(this.userId);
        int imageHash = this.profileImageUrl == null ? 0 : this.profileImageUrl.hashCode();
        return Boolean.hashCode(this.isMegaphoneAcquired) + FragmentEffectUtils.combineBooleanHash((userIdHash * 31 + imageHash) * 0x1F, 0x1F, this.hasMegaphone);
    }

    @Override
    public final String toString() {
        return "LiveBattleTopContributorListUser(userId=" + this.userId + ", profileImageUrl=" + this.profileImageUrl + ", hasMegaphone=" + this.hasMegaphone + ", isMegaphoneAcquired=" + this.isMegaphoneAcquired + ")";
    }
}
