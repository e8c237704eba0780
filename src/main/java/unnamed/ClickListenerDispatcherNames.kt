package unnamed

import android.content.Context
import androidx.fragment.app.DialogFragment
import tv.quasalia.model.FanclubChatViewModel
import tv.quasalia.service.data.Movie

/*
 * Names that ClickListenerDispatcher's kinds read and that no file of the tree holds, written in their plainest
 * working form.
 */

/** A movie known by its key alone (kinds 5 and 14 hand such a Movie to their listener). */
object MovieKeys {
    @JvmStatic
    fun movieOfKey(key: String): Movie = Movie(secret = key)
}

/** Kind 2's dialog: it offers to open a link; its button opens the link in a viewer and then dismisses it. */
class OpenUrlDialogFragment : DialogFragment() {
    companion object {
        const val defaultValue = 0
    }
}

/** Kind 9's target: what holds the fanclub chat's model while the send button is tapped. */
class FanclubViewModelHost(@JvmField val viewModel: FanclubChatViewModel)

/** A fanclub contents screen's listener of the limited contents grid: kind 12 opens an image from its [context]. */
abstract class FanclubContentsListener(@JvmField val context: Context) : LimitedContentListener

/**
 * Kind 25's request (the comment dialog's action sent to the live manager API; DispatchingLambda kind 1's body):
 * ordinal 0 blocks the comment's author, 1 deletes the comment by its message id; the answer goes to the
 * observer's callback.
 */
internal class CommentManagerRequest(
    private val dialog: LiveCommentDialogFragment,
    private val observer: DelayedLifecycleObserver,
) : (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        val callback = observer.updateRunnable
        val comment = dialog.comment
        when (dialog.action.ordinal) {
            0 -> {
                val builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/block")
                builder.addQueryParameter("liver_user_id", dialog.liverUserId.toString())
                builder.addQueryParameter("blocked_user_id", comment.userId.toString())
                client.post(builder.build(), null, callback)
            }
            1 -> {
                val builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/delete_comment")
                builder.addQueryParameter("liver_user_id", dialog.liverUserId.toString())
                builder.addQueryParameter("target_user_id", comment.userId.toString())
                builder.addQueryParameter("message_id", comment.messageId)
                client.post(builder.build(), null, callback)
            }
            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }
}
