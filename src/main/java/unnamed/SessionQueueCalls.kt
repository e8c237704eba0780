package unnamed

import androidx.media3.common.C
import androidx.media3.common.MediaItem

// Put in src/main/java/unnamed/SessionQueueCalls.kt in the commit that brings ConfigHolder6 in.

/**
 * ConfigHolder6 kind 13's last step (media3 session's add-queue-item): once the items of a queue
 * insert have resolved, adds them to the session's player at [index], or at the end when the index
 * is C.INDEX_UNSET. ConfigHolder6 names it LiveAdBonusCallback (import alias: one R8-merged class
 * held this and the ad bonus callbacks).
 */
class QueueItemsInsert(
    @JvmField val holder: ConfigHolder6,
    @JvmField val index: Int,
    @JvmField val items: List<*>?,
    @JvmField val entry: MediaEntry?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val player = (holder.secondary as DataHolder).baseData.player
        val mediaItems = items.orEmpty().map { it as MediaItem }
        if (index == C.INDEX_UNSET) {
            player.addMediaItems(mediaItems)
        } else {
            player.addMediaItems(index, mediaItems)
        }
    }
}
