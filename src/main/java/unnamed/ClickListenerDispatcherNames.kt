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

