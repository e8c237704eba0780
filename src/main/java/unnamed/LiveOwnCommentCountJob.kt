/*
 * Stores a user's own comment count for a live and sends an ad-view event, but only when that user
 * is the current rewarded-ads target. The job returns early if there is no target user or if
 * userId is not the target. Otherwise it refreshes the target state, writes the count on the
 * store's dispatcher, then reads the saved counts and the request history and passes both to the
 * event sender.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.adjust.rewardedads.LiveOwnCommentCountItem

class LiveOwnCommentCountJob(
    private val repository: RewardedAdsCoordinator,
    private val userId: Long,
    private val nickname: String,
    private val liveId: Long,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = repository.commentCountStore
        val targetUser: AdjustRewardedAdsTargetUserInfo =
            repository.targetUserProvider.currentTargetUser() ?: return
        if (!RewardedAdsCoordinator.isTargetUser(repository, targetUser, userId)) {
            return
        }
        RewardedAdsCoordinator.refreshTargetState(repository)
        val item = LiveOwnCommentCountItem(userId, nickname, liveId, count)
        withContext(store.dispatcher, CommentCountWriteTask(store, item, null, 7))
        val sender = repository.adViewEventSender
        val savedCounts = store.loadCounts()
        val requestHistory = (repository.requestHistory.source as SharedSource).load()
        sender.send(targetUser, savedCounts, null, requestHistory, null)
    }
}
