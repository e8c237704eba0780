/*
 * Three independent suspend helpers: one scrolls a chat list to its last item when the UI state
 * asks for it, one records install referrer data once per target user and reports non-organic
 * installs as an Adjust event, and one fetches a game room under a time limit and caches the
 * parsed room. The last two read and write fields of LiveGameRepository under its mutexes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState as ChatListState
import androidx.compose.runtime.State as ValueState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.installreferrer.InstallReferrerData
import tv.quasalia.service.data.livegame.GameRoom

/**
 * 最新アイテムへ条件付きでスクロールする
 */
suspend fun scrollToLatestIfNeeded(
    groupChatUiState: GroupChatUiState,
    listState: ChatListState,
    onScrolled: () -> Unit,
    isScrolledToEnd: ValueState<Boolean>,
    itemCount: Int,
) {
    AppLogger.log("itemSnapshotList.size: $itemCount")
    // With no items there is no last index, and scrollToItem would be asked for -1.
    if (itemCount == 0) return

    // Scrolling happens if the list is already at the end and tracking is on, or whenever
    // shouldShowLatestNextMessage is set. For example, with isScrolledToEnd false and
    // shouldShowLatestNextMessage true, it still scrolls.
    val shouldScrollToLatest =
        (isScrolledToEnd.value && groupChatUiState.shouldTrackLatestMessage) ||
            groupChatUiState.shouldShowLatestNextMessage

    AppLogger.log(
        "isScrolledToEnd: ${isScrolledToEnd.value}" +
            " groupchatUiState.shouldTrackLatestMessage: ${groupChatUiState.shouldTrackLatestMessage}" +
            " groupchatUiState.shouldShowLatestNextMessage: ${groupChatUiState.shouldShowLatestNextMessage}",
    )

    if (!shouldScrollToLatest) return

    AppLogger.log("scrollToItem: latest")
    listState.scrollToItem(itemCount - 1)
    // This runs only after scrollToItem returns, and never when no scroll was made.
    onScrolled()
}

/**
 * InstallReferrer 情報をトラッキングへ送信して保存する
 */
suspend fun trackInstallReferrer(repo: LiveGameRepository): AdjustRewardedAdsTargetUserInfo? {
    // The check and the write share one lock, so concurrent callers cannot both query the data
    // source and send the event.
    return repo.installReferrerMutex.withLock {
        val current = repo.getAdjustRewardedAdsTargetUserInfo() ?: return null
        // Once referrer data is stored, the saved info is returned as is and no event is sent
        // again.
        current.installReferrerData?.let { return current }

        val dataSource = repo.adjustInstallReferrerDataSource
        val data: InstallReferrerData? = withContext(dataSource.coroutineDispatcher) {
            dataSource.getData()
        }

        if (data != null) {
            val userId = current.userId
            // Only non-organic installs are reported
            if (!data.isFromOrganic()) {
                val event = AdjustEvent("6ytuzv")
                event.addCallbackParameter("user_id", userId.toString())
                Adjust.trackEvent(event)
            }
        }

        // This is stored even when data is null, which leaves installReferrerData empty so a later
        // call tries again.
        val updated = current.copy(installReferrerData = data)
        val store = repo.targetUserInfoStore
        store.preferences.adjustRewardedAdsTargetUserInfoJson = store.jsonSerializer.toJson(updated)
        repo.adjustRewardedAdsTargetUserInfoCache = null
        updated
    }
}

/**
 * ゲームルーム情報を取得する
 */
suspend fun fetchGameRoom(repo: LiveGameRepository, gameId: Int): GameRoom? {
    val result: FetchResult = try {
        // After 3 seconds the timeout becomes a Failure and is rethrown below; other exceptions
        // from fetchGameRoomInfo propagate directly.
        withTimeout(3000L) {
            repo.fetchGameRoomInfo(gameId)
        }
    } catch (e: TimeoutCancellationException) {
        FetchResult.Failure(e)
    }

    when (result) {
        is FetchResult.Success -> repo.parsedGameRoomMutex.withLock {
            repo.parsedGameRoom = repo.gameRoomAdapter.value.fromJson(result.value.toString())
        }
        is FetchResult.Failure -> throw result.error
    }

    // This re-reads the shared field under the lock, so another caller's parse made between the
    // two lock sections may be what is returned.
    return repo.parsedGameRoomMutex.withLock {
        repo.parsedGameRoom
    }
}
