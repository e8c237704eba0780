/*
 * Expands a shortened browsing URL token taken from a JSON message. It then emits a live comment
 * built from the sender id, the name and the expanded URL.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.liveBrowser.ExpandedUrl

class BrowsingUrlCommentLambda internal constructor(
    private val room: RoomState2,
    private val json: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // optString returns an empty string when the token key is missing, so the lookup still
        // runs.
        val result = room.browserRepository.findByName(
            json.optString("browsing_shortened_url_token"),
        )
        val value = result.getOrNull()
        // When the lookup fails, no comment is emitted.
        if (result.isSuccess) {
            val url = value as ExpandedUrl
            val comment = LiveComment.Companion.fromReceiveBrowsingRequestUrl(
                json.optLong("user_id"),
                json.optString("name"),
                url.url,
                true,
            )
            room.commentEvents.emit(comment)
        }
    }
}
