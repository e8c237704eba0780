/*
 * Holds a lookup table that turns an enum constant's ordinal into a fixed case number from 1 to 4,
 * for use in a switch. Constants with no entry keep 0. Each store is wrapped in a NoSuchFieldError
 * catch so the table still builds when that constant is missing from the enum at run time.
 */
package unnamed;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;

public abstract class RewardedAdsMeasureItemTypeSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$adjust$rewardedads$AdjustRewardedAdsMeasureItemType;

    static {
        // The array is sized to the enum's current constant count, so every ordinal is a valid
        // index.
        int[] switchMap = new int[AdjustRewardedAdsMeasureItemType.values().length];
        try {
            switchMap[AdjustRewardedAdsMeasureItemType.LiveOwnComment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdjustRewardedAdsMeasureItemType.LiveViewingDuration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdjustRewardedAdsMeasureItemType.SendCoinTotal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdjustRewardedAdsMeasureItemType.BroadcastingDuration.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$adjust$rewardedads$AdjustRewardedAdsMeasureItemType = switchMap;
    }
}
