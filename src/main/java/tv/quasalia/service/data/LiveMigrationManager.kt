/*
 * Keeps an ordered ring of live host user ids for flicking between lives, held in singleton state
 * that every caller shares. createLiveList must run first to fill the ring. migrationLiveActivity
 * then steps from currentUserId to a neighbour by flick direction and starts the live screen for
 * that host. Called with no direction, it first drops the current host and reuses the last
 * direction. The origin host and session it records are used once by sendSwitchLiveByFlickLog.
 */
package tv.quasalia.service.data

import android.content.Context
import tv.quasalia.service.log.SwitchLiveByFlickLog
import unnamed.AnalyticsLogger
import unnamed.FlickDirection
import unnamed.BaseLiveActivity as LiveSequentially

object LiveMigrationManager {
    const val LIVES = "lives"
    const val BEGINNERS = "beginners"
    const val BEGINNERS_IN_7_DAYS = "new7day"
    const val BEGINNERS_IN_30_DAYS = "new30day"

    /**
     * Kinds missing from this map are filtered out; lower values sort first, so lives and
     * beginners tie ahead of new7day, which comes before new30day.
     */
    private val swipeKindPriorities = mapOf(
        LIVES to 0,
        BEGINNERS to 0,
        BEGINNERS_IN_7_DAYS to 1,
        BEGINNERS_IN_30_DAYS to 2
    )

    private var liveUserIds: List<Long> = emptyList()
    private var copyLiveUserIds: List<Long> = emptyList()
    private var currentUserId: Long = 0
    private var fromLiveHostUserId: Long = 0
    private var fromLiveSessionId: Long = 0
    private var prevFlickEvent: FlickDirection = FlickDirection.BOTTOM_TO_TOP

    // Wraps around at both ends of the list
    private fun getUserId(isNextLive: Boolean): Long {
        val currentIndex = liveUserIds.indexOf(currentUserId)
        if (currentIndex == -1) return 0 // currentUserId is not found

        val newIndex = if (isNextLive) {
            if (currentUserId == liveUserIds.last()) 0 else currentIndex + 1
        } else {
            if (currentUserId == liveUserIds.first()) liveUserIds.lastIndex else currentIndex - 1
        }
        return liveUserIds[newIndex]
    }

    private fun removeUserId() {
        // Taken before removal, because afterwards currentUserId is gone and getUserId would
        // return 0; the direction is inverted so the neighbour behind the last flick is chosen.
        val prevUserId = getUserId(prevFlickEvent != FlickDirection.BOTTOM_TO_TOP)
        liveUserIds = liveUserIds.toMutableList().apply { remove(currentUserId) }
        copyLiveUserIds = copyLiveUserIds.toMutableList().apply { remove(currentUserId) }

        // The next step is taken from the origin host, or from the live before the removed one
        // when no origin is recorded; it must still be in the list or getUserId returns 0.
        currentUserId = if (fromLiveHostUserId != 0L) fromLiveHostUserId else prevUserId
    }

    /**
     * Null input gives an empty ring; distinct keeps each host at its first, highest-priority
     * position.
     */
    fun createLiveList(listItems: List<HomeLiveResponse.KindLive>?) {
        val filteredSwipeableScreens = listItems
            ?.asSequence()
            ?.filter { swipeKindPriorities.containsKey(it.kind) }
            ?.filter { !it.live.room.fanclubLimited && !it.live.meta.paidStreaming }
            ?.sortedWith(compareBy<HomeLiveResponse.KindLive> { swipeKindPriorities.getValue(it.kind) }
                .thenByDescending { it.live.room.created })
            ?.map { it.live.user.id }
            ?.distinct()
            ?.toList()
            ?: emptyList()
        liveUserIds = filteredSwipeableScreens
        copyLiveUserIds = filteredSwipeableScreens
    }

    val canLiveMigration: Boolean
        get() = 1 < liveUserIds.size

    /**
     * Falls back from new-user-limited lives to beginners, then to 7-day kinds, then to 30-day
     * kinds; returns null when every group is empty.
     */
    fun getRandomLiveOnBonusReceived(kindLives: List<HomeLiveResponse.KindLive>): HomeLiveResponse.KindLive? {
        val newUserLimitedLive = kindLives.filter { it.live.meta.newUserLimited }
        val newLive = newUserLimitedLive?.ifEmpty { kindLives.filter { it.kind == BEGINNERS } }
            ?.ifEmpty { kindLives.filter { it.kind == BEGINNERS_IN_7_DAYS } }
            ?.ifEmpty { kindLives.filter { it.kind == BEGINNERS_IN_30_DAYS } }
        return newLive?.randomOrNull()
    }

    @JvmOverloads
    fun migrationLiveActivity(context: Context, event: FlickDirection? = null, fromHostId: Long = 0, fromSessionId: Long = 0) {
        if (event == null) {
            removeUserId()
        }
        event?.let { prevFlickEvent = it } // eventがnullの場合は、prevFlickEventの値を保持する

        // BOTTOM_TO_TOP steps forward; a result of 0 starts nothing and leaves all state
        // unchanged.
        getUserId((event ?: prevFlickEvent) == FlickDirection.BOTTOM_TO_TOP)
                .takeIf { it != 0L }
                ?.also {
                    // Zero arguments keep an earlier origin, so it survives later flicks until it
                    // is logged.
                    if (fromHostId != 0L) fromLiveHostUserId = fromHostId
                    if (fromSessionId != 0L) fromLiveSessionId = fromSessionId
                    currentUserId = it
                    val intent = LiveSequentially.createLiveIntent(context, null, User(id = it))
                    context.startActivity(intent)
                }
    }
    fun resetListData() { liveUserIds = copyLiveUserIds }

    fun sendSwitchLiveByFlickLog(toHostId: Long, toSessionId: Long) {
        // Logs only when all four ids are set and both host and session changed, then clears the
        // origin so each origin is logged once.
        if (fromLiveHostUserId != 0L && fromLiveSessionId != 0L && toHostId != 0L && toSessionId != 0L) {
            if (fromLiveHostUserId != toHostId && fromLiveSessionId != toSessionId) {
                AnalyticsLogger.log(SwitchLiveByFlickLog(fromLiveSessionId, fromLiveHostUserId, toSessionId, toHostId))
                fromLiveSessionId = 0
                fromLiveHostUserId = 0
            }
        }
    }

    /**
     * 指定されたユーザーIDを liveUserIds の先頭に移動し、currentUserId を変更する
     */
    fun setFirstWatchLiveUserId(userId: Long) {
        currentUserId = userId
        liveUserIds = liveUserIds.toMutableList().apply {
            remove(userId)
            add(0, userId)
        }
    }

}
