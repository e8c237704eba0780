/*
 * Expands the shortened browsing URL token in a live payload through the owner's URL repository,
 * then emits a LiveComment into the owner's comment flow built from the payload's user id, its
 * name and the expanded URL.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.liveBrowser.ExpandedUrl

class ExpandBrowsingUrlContinuation(
    private val owner: RewardedAdsCoordinator,
    private val payload: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val token = payload.optString("browsing_shortened_url_token")
        // onSuccess skips failures, so a token that cannot be expanded produces no comment and no
        // error here.
        owner.urlRepository.findByName(token).onSuccess { expanded: ExpandedUrl ->
            owner.commentFlow.emit(
                LiveComment.Companion.fromReceiveBrowsingRequestUrl(
                    payload.optLong("user_id"),
                    payload.optString("name"),
                    expanded.url,
                    false
                )
            )
        }
    }
}
