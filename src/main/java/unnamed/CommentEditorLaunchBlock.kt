package unnamed

import android.content.Intent
import android.net.Uri
import tv.quasalia.service.data.livecommerce.LiveCommerceInfo
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.widget.LiveCommentEditorFragment

/**
 * The comment bar's side button in Commerce mode (LiveCommentBarBinding click 5): loads the
 * broadcaster's live commerce info (GET /v5/live/{userId}/live_commerce) and opens its shop link.
 * Kind 2 is the only kind the bar launches.
 */
class CommentEditorLaunchBlock(
    private val fragment: LiveCommentEditorFragment,
    private val userId: Long,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /** The compiled lambda's form its launcher builds: (fragment, id, continuation, kind). */
    constructor(fragment: LiveCommentEditorFragment, userId: Long, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(fragment, userId, kind)

    override suspend fun invoke(scope: Any?): Any? {
        val context = fragment.context ?: return Unit
        val result = LiveApiCoroutine(LiveCommerceRepository(ApiClient2(context)), userId, 14).invoke()
        val info = (result as? LoadSuccess)?.value as? LiveCommerceInfo ?: return Unit
        if (info.useLiveCommerce && fragment.isAlive && fragment.activity?.isActive == true) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.shopLinkUrl)))
        }
        return Unit
    }
}
