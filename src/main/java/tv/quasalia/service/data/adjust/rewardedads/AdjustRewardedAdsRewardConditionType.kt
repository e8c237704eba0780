/*
 * Four reward conditions, one per AdjustRewardedAdsProgress; Moshi writes them by constant name,
 * so renames change JSON.
 */
package tv.quasalia.service.data.adjust.rewardedads

enum class AdjustRewardedAdsRewardConditionType {
    LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn7days,

    LiveViewing30minIn7daysAndSend1500CoinToBeginner,

    LiveOwnComment15timesAndLiveViewing30minutesToBeginnerIn2days,

    Broadcasting30minIn1day
}
