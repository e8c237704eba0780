/*
 * Four measured quantities; each AdjustRewardedAdsMeasureProgress entry records one of them.
 */
package tv.quasalia.service.data.adjust.rewardedads

enum class AdjustRewardedAdsMeasureItemType {
    LiveOwnComment, LiveViewingDuration, SendCoinTotal, BroadcastingDuration
}
