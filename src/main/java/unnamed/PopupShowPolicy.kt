package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Where the popup notice screen keeps the times (epoch ms) it was shown, newest first. */
interface TimestampStore {
    val dispatcher: CoroutineDispatcher

    suspend fun loadTimestamps(): List<Long>
}

/**
 * Whether the popup notices may be shown now (PopupNoticeViewModel's settings source,
 * MultiTypeDelegate's canShow kind): not with nothing to show, not once they were shown three
 * times, and not within an hour of the last time.
 */
class PopupShowPolicy(@JvmField val store: TimestampStore) {
    suspend fun canShow(now: Long, first: List<*>, second: List<*>): Boolean {
        // With nothing to show, the store is not read.
        if (second.size + first.size == 0) {
            return false
        }
        // Timestamps are loaded on the store's dispatcher, not on the caller's.
        val timestamps = withContext(store.dispatcher) { store.loadTimestamps() }
        // Three or more stored timestamps block showing for good.
        if (timestamps.size >= 3) {
            return false
        }
        val reference = timestamps.firstOrNull()
        if (reference != null) {
            val elapsed = now - reference
            // Less than an hour ago.
            if (0L <= elapsed && elapsed <= 3600000L) {
                return false
            }
        }
        return true
    }
}
