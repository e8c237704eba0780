/*
 * Immutable value holder bundling four measured inputs: own live comments, live viewing duration,
 * coins sent and broadcasting duration. Equality, hashing and the string form all cover every one
 * of the four fields, so two instances with equal contents compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem;
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem;

public final class AdjustRewardedAdsMeasuredData {
    public final BroadcastingDurationCountItem broadcastingDuration;
    public final ArrayList liveOwnComments;
    public final LiveViewingDurationCountItem liveViewingDuration;
    public final List sendCoins;

    public AdjustRewardedAdsMeasuredData(ArrayList liveOwnComments, LiveViewingDurationCountItem liveViewingDuration, List sendCoins, BroadcastingDurationCountItem broadcastingDuration) {
        // Throws NullPointerException here if sendCoins is null. The other three arguments are
        // stored unchecked, and hashCode treats either duration item being null as 0.
        sendCoins.getClass();
        this.liveOwnComments = liveOwnComments;
        this.liveViewingDuration = liveViewingDuration;
        this.sendCoins = sendCoins;
        this.broadcastingDuration = broadcastingDuration;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdjustRewardedAdsMeasuredData) {
                AdjustRewardedAdsMeasuredData other2 = (AdjustRewardedAdsMeasuredData) other;
                // liveOwnComments is compared with its own equals, so it must be non-null here.
                // The other three fields go through EqualityUtil.areEqual.
                if (this.liveOwnComments.equals(other2.liveOwnComments) && EqualityUtil.areEqual(this.liveViewingDuration, other2.liveViewingDuration) && EqualityUtil.areEqual(this.sendCoins, other2.sendCoins) && EqualityUtil.areEqual(this.broadcastingDuration, other2.broadcastingDuration)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        LiveViewingDurationCountItem liveViewingDurationCountItem = this.liveViewingDuration;
        // Fields are folded with multiplier 31 in order: comments, then viewing duration (0 when
        // null), then sendCoins via ObjectHashSupport.addObject. The broadcasting duration is
        // added last without a further multiply.
        int hashCode = ObjectHashSupport.addObject(((this.liveOwnComments.hashCode() * 31) + (liveViewingDurationCountItem == null ? 0 : liveViewingDurationCountItem.hashCode())) * 31, 31, this.sendCoins);
        BroadcastingDurationCountItem broadcastingDurationCountItem = this.broadcastingDuration;
        return hashCode + (broadcastingDurationCountItem != null ? broadcastingDurationCountItem.hashCode() : 0);
    }

    public final String toString() {
        ArrayList arrayList = this.liveOwnComments;
        LiveViewingDurationCountItem liveViewingDurationCountItem = this.liveViewingDuration;
        List list = this.sendCoins;
        return "AdjustRewardedAdsMeasuredData(liveOwnComments=" + arrayList + ", liveViewingDuration=" + liveViewingDurationCountItem + ", sendCoins=" + list + ", broadcastingDuration=" + this.broadcastingDuration + ")";
    }
}
