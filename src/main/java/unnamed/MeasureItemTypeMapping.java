/*
 * Maps each rewarded-ads measure item type to a switch case number by enum ordinal: LiveOwnComment
 * 1, LiveViewingDuration 2, SendCoinTotal 3, BroadcastingDuration 4, and any other constant 0.
 */
package unnamed;

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType;

public abstract class MeasureItemTypeMapping {
	public static final int[] $SwitchMap$tv$quasalia$service$data$adjust$rewardedads$AdjustRewardedAdsMeasureItemType;

	static {
		int[] map = new int[AdjustRewardedAdsMeasureItemType.values().length];
		// Each assignment catches NoSuchFieldError, so an absent enum constant leaves its slot at
		// 0 instead of failing class initialization.
		try {
			map[AdjustRewardedAdsMeasureItemType.LiveOwnComment.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[AdjustRewardedAdsMeasureItemType.LiveViewingDuration.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[AdjustRewardedAdsMeasureItemType.SendCoinTotal.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[AdjustRewardedAdsMeasureItemType.BroadcastingDuration.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$tv$quasalia$service$data$adjust$rewardedads$AdjustRewardedAdsMeasureItemType = map;
	}
}
