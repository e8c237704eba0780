/*
 * A singleton rewarded-ads condition built on live comments and live viewing time, counted only in
 * two live categories. isMeasureSatisfied tests one measured item for one user against a fixed
 * threshold. isSatisfiedBy checks that each comment or viewing progress entry has enough achieved
 * days. The rule id and the per-item ids are fixed ConditionId constants, returned by
 * getRewardRule and getParameters.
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
import kotlin.Pair;

public final class LiveCommentAndViewingBeginnerCondition extends RewardedAdsCondition {
    public static final LiveCommentAndViewingBeginnerCondition INSTANCE = new LiveCommentAndViewingBeginnerCondition();
    public static final AdjustRewardedAdsRewardConditionType conditionType = AdjustRewardedAdsRewardConditionType.LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn7days;
    public static final ConditionId conditionId = new ConditionId("u86ll6");
    public static final Map<AdjustRewardedAdsMeasureItemType, ConditionId> measureItemsByType = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(AdjustRewardedAdsMeasureItemType.LiveOwnComment, new ConditionId("aznzw9")), new Pair(AdjustRewardedAdsMeasureItemType.LiveViewingDuration, new ConditionId("aco7rh"))});
    /**
     * Comment and viewing items count toward their thresholds only if CategoryUtils.contains finds
     * their live category in this list.
     */
    public static final List<String> liveCategories = ComposeUiUtils2.listOfArgs(new String[]{"beginners", "new7day"});

    @Override
    public ConditionId getRewardRule() {
        return conditionId;
    }

    @Override
    public Map<AdjustRewardedAdsMeasureItemType, ConditionId> getParameters() {
        return measureItemsByType;
    }

    @Override
    public AdjustRewardedAdsRewardConditionType getConditionType() {
        return conditionType;
    }

    @Override
    public boolean isSatisfiedBy(List measureProgress) {
        // An empty progress list counts as satisfied without checking anything.
        if (measureProgress.isEmpty()) {
            return true;
        } else {
            for (AdjustRewardedAdsMeasureProgress it : (List<AdjustRewardedAdsMeasureProgress>) measureProgress) {
                switch (it.getMeasureItemType()) {
                    case LiveOwnComment:
                    case LiveViewingDuration:
                        // each measured item has to be achieved on at least 7 days
                        if (!(it.getAchievedDays().size() >= 7)) {
                            return false;
                        }
                        break;
                    case SendCoinTotal:
                    case BroadcastingDuration:
                        // Send-coin and broadcasting entries do not apply to this condition and
                        // are skipped without changing the result.
                        continue;
                    default:
                        // Any other item type goes to
                        // ConfigurableDispatcher.throwUnsupportedOperation and, if that returns,
                        // gives false.
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return false;
                }
            }
            return true;
        }
    }

    @Override
    public boolean isMeasureSatisfied(AdjustRewardedAdsMeasureItemType type, AdjustRewardedAdsMeasuredData measureData, long userId) {
        // Branches on the ordinal: 0 checks comments, 1 checks viewing time, 2 and 3 are never
        // met, and any other value takes the unsupported-operation path.
        switch (type.ordinal()) {
            case 0: {
                List<LiveOwnCommentCountItem> matchingComments = new ArrayList<>();
                for (Object element : measureData.liveOwnComments) {
                    LiveOwnCommentCountItem it = (LiveOwnCommentCountItem) element;
                    // A comment item counts only when it belongs to the given user and its
                    // category is in the list.
                    if (it.getUserId() == userId && CategoryUtils.contains(liveCategories, it.getLiveCategory())) {
                        matchingComments.add(it);
                    }
                }

                int sum = 0;
                for (LiveOwnCommentCountItem it : matchingComments) {
                    sum += it.getCount();
                }

                // Counts add up across items, so items of 10 and 5 comments total 15 and pass,
                // while a total of 14 fails.
                return sum >= 15;
            }
            case 1: {
                LiveViewingDurationCountItem viewing = measureData.liveViewingDuration;
                long durationSec = 0L;
                // A null viewing item, another user's item or a category outside the list leaves
                // the duration at 0, which fails.
                if (viewing != null && viewing.getOwnUserId() == userId && CategoryUtils.contains(liveCategories, viewing.getLiveCategory())) {
                    durationSec = viewing.getDurationSec();
                }
                // 1800 seconds is 30 minutes, so 1799 fails and 1800 passes.
                return durationSec >= 1800L;
            }
            case 2:
            case 3:
                return false;
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Every instance equals every other, which fits the constant hashCode.
        return this == other || other instanceof LiveCommentAndViewingBeginnerCondition;
    }

    @Override
    public int hashCode() {
        return 308472200;
    }

    @Override
    public String toString() {
        return "LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn7days";
    }
}
