/*
 * Stateless singleton reward condition for the Broadcasting30minIn1day type. It exposes a fixed
 * rule id and one parameter id keyed by the broadcasting-duration measure. isMeasureSatisfied
 * judges one measured sample for a given user and passes once that user's own broadcast reaches
 * 1800 seconds. isSatisfiedBy judges a list of progress records and needs each broadcasting record
 * to list at least one achieved day. The three other known measure types are skipped by both
 * checks.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureProgress;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType;
import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem;

public final class BroadcastingDurationRewardCondition extends RewardedAdsCondition {

    public static final BroadcastingDurationRewardCondition INSTANCE = new BroadcastingDurationRewardCondition();

    public static final AdjustRewardedAdsRewardConditionType conditionType = AdjustRewardedAdsRewardConditionType.Broadcasting30minIn1day;

    public static final ConditionId rewardId;

    /**
     * Holds exactly one entry, so getParameters reports a parameter only for the
     * broadcasting-duration measure; a map from singletonMap cannot be modified.
     */
    public static final Map<AdjustRewardedAdsMeasureItemType, ConditionId> thresholds;

    static {
        rewardId = new ConditionId("sb5s02");
        thresholds = Collections.singletonMap(AdjustRewardedAdsMeasureItemType.BroadcastingDuration, new ConditionId("nljib0"));
    }

    @Override
    public final ConditionId getRewardRule() {
        return rewardId;
    }

    @Override
    public final Map<AdjustRewardedAdsMeasureItemType, ConditionId> getParameters() {
        return thresholds;
    }

    @Override
    public final AdjustRewardedAdsRewardConditionType getConditionType() {
        return conditionType;
    }

    @Override
    public final boolean isSatisfiedBy(List progressList) {
        // An empty list skips the loop and yields true. Otherwise the list fails as soon as a
        // broadcasting record has no achieved days, so records with 0 and 2 days give false.
        if (!progressList.isEmpty()) {
            for (AdjustRewardedAdsMeasureProgress measureProgress : (List<AdjustRewardedAdsMeasureProgress>) progressList) {
                switch (measureProgress.getMeasureItemType()) {
                    case LiveOwnComment:
                    case LiveViewingDuration:
                    case SendCoinTotal:
                        continue;
                    case BroadcastingDuration:
                        // Broadcasting must have been achieved on at least one day
                        if (measureProgress.getAchievedDays().size() >= 1) {
                            continue;
                        }
                        return false;
                    // Any measure type not listed above goes to throwUnsupportedOperation; false
                    // is returned only if that call comes back.
                    default:
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return false;
                }
            }
        }

        return true;
    }

    @Override
    public final boolean isMeasureSatisfied(
            AdjustRewardedAdsMeasureItemType measureItemType,
            AdjustRewardedAdsMeasuredData measuredData,
            long userId
    ) {
        switch (measureItemType) {
            case LiveOwnComment:
            case LiveViewingDuration:
            case SendCoinTotal:
                break;
            case BroadcastingDuration: {
                BroadcastingDurationCountItem countItem = measuredData.broadcastingDuration;
                long durationSec;
                // A missing count item, or one owned by another user, counts as zero seconds, so
                // another user's broadcast never satisfies this user's check.
                if (countItem != null && countItem.getOwnUserId() == userId) {
                    durationSec = countItem.getDurationSec();
                } else {
                    durationSec = 0L;
                }

                // 30 minutes
                if (durationSec >= 1800L) {
                    // Worked example: 1799 seconds falls through to false, while 1800 reaches this
                    // return.
                    return true;
                }
                break;
            }
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                break;
        }

        return false;
    }

    /**
     * Every instance of this class compares equal, which matches the constant hashCode below and
     * the single shared INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof BroadcastingDurationRewardCondition;
        }
    }

    @Override
    public final int hashCode() {
        return 1379255003;
    }

    @Override
    public final String toString() {
        return "Broadcasting30minIn1day";
    }
}
