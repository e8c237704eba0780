/*
 * Singleton reward condition that combines a viewing-time measure and a sent-coin measure for the
 * beginner live categories. The static block builds the fixed identifiers, one per-measure
 * parameter and the category list once, and the getters return them. isMeasureSatisfied checks one
 * measure for a given user against 1800 seconds viewed or 1500 consumed coins. isSatisfiedBy
 * checks a list of progress records, requiring at least seven achieved viewing days and at least
 * one achieved coin day.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureProgress;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType;
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem;
import tv.quasalia.service.data.adjust.rewardedads.SendCoinCountItem;

public final class LiveViewing30minIn7daysAndSend1500CoinToBeginnerCondition extends RewardedAdsCondition {
    public static final LiveViewing30minIn7daysAndSend1500CoinToBeginnerCondition INSTANCE = new LiveViewing30minIn7daysAndSend1500CoinToBeginnerCondition();

    public static final AdjustRewardedAdsRewardConditionType CONDITION_TYPE;

    public static final ConditionId REWARD_RULE;

    public static final Map PARAMETERS;

    /** Live categories whose viewing time and sent coins count toward this condition. */
    public static final List LIVE_CATEGORIES;

    static {
        CONDITION_TYPE = AdjustRewardedAdsRewardConditionType.LiveViewing30minIn7daysAndSend1500CoinToBeginner;
        REWARD_RULE = new ConditionId("s2k47l");
        // Only SendCoinTotal has a parameter entry, and singletonMap makes the map immutable.
        PARAMETERS = Collections.singletonMap(AdjustRewardedAdsMeasureItemType.SendCoinTotal, new ConditionId("tkv7q5"));
        LIVE_CATEGORIES = ComposeUiUtils2.listOfArgs(new String[]{"beginners", "new7day"});
    }

    @Override
    public final Map getParameters() {
        return PARAMETERS;
    }

    @Override
    public final ConditionId getRewardRule() {
        return REWARD_RULE;
    }

    @Override
    public final AdjustRewardedAdsRewardConditionType getConditionType() {
        return CONDITION_TYPE;
    }

    @Override
    public final boolean isSatisfiedBy(List list) {
        // An empty list counts as satisfied, as does a list holding only comment or broadcasting
        // records.
        if (!list.isEmpty()) {
            for (AdjustRewardedAdsMeasureProgress adjustRewardedAdsMeasureProgress : (List<AdjustRewardedAdsMeasureProgress>) list) {
                AdjustRewardedAdsMeasureItemType measureItemType = adjustRewardedAdsMeasureProgress.getMeasureItemType();
                // The first record that fails its rule ends the check with false: a viewing record
                // with 6 achieved days fails and one with 7 passes, while a coin record passes
                // once any day is achieved.
                switch (measureItemType) {
                    case LiveOwnComment:
                    case BroadcastingDuration:
                        continue;
                    case LiveViewingDuration:
                        if (adjustRewardedAdsMeasureProgress.getAchievedDays().size() >= 7) {
                            continue;
                        }
                        break;
                    case SendCoinTotal:
                        if (!adjustRewardedAdsMeasureProgress.getAchievedDays().isEmpty()) {
                            continue;
                        }
                        break;
                    default:
                        // Any enum constant outside the four listed ones yields false after the
                        // helper call.
                        ConfigurableDispatcher.noWhenBranchMatched();
                        return false;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isMeasureSatisfied(AdjustRewardedAdsMeasureItemType adjustRewardedAdsMeasureItemType, AdjustRewardedAdsMeasuredData adjustRewardedAdsMeasuredData, long ownUserId) {
        // Ordinal 1 is the viewing-duration measure, ordinal 2 the sent-coin measure.
        int i = adjustRewardedAdsMeasureItemType.ordinal();
        // Ordinals 0 and 3 never satisfy this condition.
        if (i == 0 || i == 3) {
            return false;
        }
        if (i == 1) {
            LiveViewingDurationCountItem item = adjustRewardedAdsMeasuredData.liveViewingDuration;
            long durationSec = 0L;
            // Viewing time counts only when the record belongs to this user and its category is
            // one of the two beginner categories; otherwise the duration stays 0 and the check
            // fails.
            if (item != null && item.getOwnUserId() == ownUserId && CollectionUtils.contains(LIVE_CATEGORIES, item.getLiveCategory())) {
                durationSec = item.getDurationSec();
            }
            // 1800 seconds is 30 minutes, so exactly 1800 passes.
            if (durationSec < 1800L) {
                return false;
            }
            return true;
        } else if (i != 2) {
            ConfigurableDispatcher.noWhenBranchMatched();
            return false;
        } else {
            int consumedCoins = 0;
            // Sums consumed coins over all matching records: 1000 + 600 = 1600 meets the 1500
            // threshold, while unconsumed sends and other users' records are skipped.
            for (Object o : adjustRewardedAdsMeasuredData.sendCoins) {
                SendCoinCountItem item = (SendCoinCountItem) o;
                if (item.getOwnUserId() == ownUserId && item.isConsumed()
                        && CollectionUtils.contains(LIVE_CATEGORIES, item.getLiveCategory())) {
                    consumedCoins += item.getConsumedCoinNum();
                }
            }
            if (consumedCoins >= 1500) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance compares equal and shares one fixed hash, in line with the singleton.
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveViewing30minIn7daysAndSend1500CoinToBeginnerCondition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1628157541;
    }

    @Override
    public final String toString() {
        return "LiveViewing30minIn7daysAndSend1500CoinToBeginner";
    }
}
