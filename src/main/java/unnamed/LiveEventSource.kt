package unnamed

import tv.quasalia.service.data.livearchive.model.LiveArchiveList

/**
 * Kind 1's source of [PagedLoader]: one page of live archives after [cursor] (null: the first).
 * Written from PagedLoader's call; nothing in the tree makes one.
 */
interface LiveEventSource {
    suspend fun fetch(cursor: Long?, loadSize: Int): Result<LiveArchiveList>
}
