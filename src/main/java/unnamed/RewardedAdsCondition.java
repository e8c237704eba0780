package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType;

/**
 * Base for rewarded-ad reward conditions, each exposed as a single INSTANCE.
 */
public abstract class RewardedAdsCondition {

    /**
     * The set of known conditions. A condition not listed here is not part of it. Built on each
     * call, not in this class's initialiser, so a subclass INSTANCE read first is never null here.
     */
    public static Set getAll() {
        return kotlin.collections.ArraysKt.toSet(new RewardedAdsCondition[]{LiveCommentAndViewingBeginnerCondition.INSTANCE,
                LiveViewing30minIn7daysAndSend1500CoinToBeginnerCondition.INSTANCE, BeginnerRewardCondition.instance, BroadcastingDurationRewardCondition.INSTANCE});
    }

    public abstract AdjustRewardedAdsRewardConditionType getConditionType();

    public abstract ConditionId getRewardRule();

    public abstract Map getParameters();

    public abstract boolean isMeasureSatisfied(AdjustRewardedAdsMeasureItemType type, AdjustRewardedAdsMeasuredData value, long at);

    public abstract boolean isSatisfiedBy(List list);
}
