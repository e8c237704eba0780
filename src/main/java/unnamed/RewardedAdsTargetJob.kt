/*
 * Suspend job that loads the target user info and checks that it is an eligible target for
 * targetUserId. If so, it prepares an ad request from its own fields and then updates the reward
 * state with the user info, the fetched rewards and the ad settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo

class RewardedAdsTargetJob(
    val coordinator: RewardedAdsCoordinator,
    val adKey: String,
    val ownerId: Long,
    val targetUserId: Long,
    val rewardType: Int,
    val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveGameRepository = coordinator.liveGameRepository
        // Stops with no side effects when no user info comes back or the target is not eligible.
        val userInfo: AdjustRewardedAdsTargetUserInfo = liveGameRepository.fetchTargetUserInfo() ?: return
        if (!RewardedAdsCoordinator.isEligibleTarget(coordinator, userInfo, targetUserId)) return
        val adRequestGateway = coordinator.adRequestGateway
        adRequestGateway.prepareRequest(adKey, ownerId, targetUserId, rewardType, timeoutMillis)
        coordinator.rewardStateHolder.updateTarget(
            userInfo,
            coordinator.rewardRepository.fetchRewards(),
            null,
            (adRequestGateway.settingsSource as AdSettingsSource).fetchSettings(),
            null,
        )
    }
}
