/*
 * Decides whether a viewer has met a rewarded-ads goal that combines own comments and viewing time
 * in beginner-category lives. isSatisfiedBy looks at stored progress entries and requires at least
 * two achieved days for the comment and viewing measures. isMeasureSatisfied checks one measure
 * against freshly measured data for user n, counting only items whose live category is in
 * beginnerGroups. The class holds no per-instance state, so the shared instance, the constant hash
 * code and the type-only equals all agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureProgress;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType;
import tv.quasalia.service.data.adjust.rewardedads.LiveOwnCommentCountItem;
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem;

public final class BeginnerRewardCondition extends RewardedAdsCondition {

    /**
     * Shared instance; equals treats every BeginnerRewardCondition as equal, so extra instances
     * behave the same as this one.
     */
    public static final BeginnerRewardCondition instance = new BeginnerRewardCondition();
    public static final AdjustRewardedAdsRewardConditionType conditionType = AdjustRewardedAdsRewardConditionType.LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn2days;
    public static final ConditionId campaignId = new ConditionId("hv36ov");
    public static final Map extraParams = EmptyMap.INSTANCE;
    /**
     * Only items whose live category is one of these two strings are counted; items from any other
     * category add nothing to the totals below.
     */
    public static final List beginnerGroups = ComposeUiUtils2.listOfArgs(new String[]{"beginners", "new7day"});

    @Override
    public final ConditionId getRewardRule() {
        return campaignId;
    }

    @Override
    public final Map getParameters() {
        return extraParams;
    }

    @Override
    public final AdjustRewardedAdsRewardConditionType getConditionType() {
        return conditionType;
    }

    @Override
    public final boolean isSatisfiedBy(final List list) {
        // An empty progress list skips the loop and returns true.
        if (!list.isEmpty()) {
            for (final AdjustRewardedAdsMeasureProgress adjustRewardedAdsMeasureProgress : (List<AdjustRewardedAdsMeasureProgress>) list) {
                switch (adjustRewardedAdsMeasureProgress.getMeasureItemType()) {
                    case LiveOwnComment:
                    case LiveViewingDuration:
                        // Each comment or viewing entry needs two or more achieved days; an entry
                        // with one day makes the whole check false at once, whatever entries
                        // follow.
                        if (adjustRewardedAdsMeasureProgress.getAchievedDays().size() >= 2) {
                            continue;
                        }
                        return false;
                    // These measure types never change the outcome.
                    case SendCoinTotal:
                    case BroadcastingDuration:
                        continue;
                    default:
                        // Any other measure type goes to throwUnsupportedOperation; false is
                        // returned only if that call returns.
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean isMeasureSatisfied(final AdjustRewardedAdsMeasureItemType adjustRewardedAdsMeasureItemType, final AdjustRewardedAdsMeasuredData adjustRewardedAdsMeasuredData, final long n) {
        // getClass() throws NullPointerException when the measure type is null, before any data is
        // read.
        adjustRewardedAdsMeasureItemType.getClass();
        final List groups = beginnerGroups;
        switch (adjustRewardedAdsMeasureItemType.ordinal()) {
            default: {
                ConfigurableDispatcher.throwUnsupportedOperation();
                return false;
            }
            // Ordinals 2 and 3 are never satisfied by this condition.
            case 2:
            case 3: {
                return false;
            }
            case 1: {
                final LiveViewingDurationCountItem liveViewingDuration = adjustRewardedAdsMeasuredData.liveViewingDuration;
                long durationSec = 0L;
                if (liveViewingDuration != null) {
                    LiveViewingDurationCountItem liveViewingDurationCountItem = liveViewingDuration;
                    // The item counts only when its owner id equals n and its category is in
                    // groups; otherwise it is treated as zero seconds.
                    if (liveViewingDuration.getOwnUserId() != n || !CollectionUtils.contains(groups, liveViewingDuration.getLiveCategory())) {
                        liveViewingDurationCountItem = null;
                    }
                    if (liveViewingDurationCountItem != null) {
                        durationSec = liveViewingDurationCountItem.getDurationSec();
                    }
                }
                // 1800 seconds is 30 minutes: 1800 passes, 1799 fails, and missing or non-matching
                // data fails.
                return durationSec >= 1800L;
            }
            case 0: {
                // Matching comment items are gathered first and their counts summed next.
                final ArrayList liveOwnComments = adjustRewardedAdsMeasuredData.liveOwnComments;
                final ArrayList<LiveOwnCommentCountItem> list = new ArrayList<LiveOwnCommentCountItem>();
                for (final Object o : liveOwnComments) {
                    final LiveOwnCommentCountItem e = (LiveOwnCommentCountItem) o;
                    if (e.getUserId() == n && CollectionUtils.contains(groups, e.getLiveCategory())) {
                        list.add(e);
                    }
                }
                int n2 = 0;
                for (final LiveOwnCommentCountItem item : list) {
                    n2 += item.getCount();
                }
                // For example, items for user n with counts 10 and 5 in "beginners" sum to 15 and
                // pass; a count of 20 in another category adds nothing.
                return n2 >= 15;
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Any two instances are equal, which matches the fixed hashCode below.
        return this == o || o instanceof BeginnerRewardCondition;
    }

    @Override
    public final int hashCode() {
        return 303854595;
    }

    @Override
    public final String toString() {
        return "LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn2days";
    }
}
