package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty
import tv.quasalia.android.MovieGiftDialogFragment
import tv.quasalia.service.data.MovieGiftItem

/*
 * Targets of ClickDispatcher's kinds (the merged click listener) whose classes are in no file of the
 * tree, or whose first-commit files are still left out (kind 2 SongListHeaderView, 3
 * KaraokeSongSelectFragment): each stands here under a name of its own, with only the members
 * its kind reads; once the left-out file comes in, the kind's lines point back at it and the class
 * here goes.
 */

/** Kind 0's dialog (in no file of the tree): its close dismisses it. */
open class DismissibleDialog : DialogFragment() {
    companion object {
        @JvmField
        val delegatedProperties = FanclubLogger(0)
    }
}

/** Kind 1's dialog (in no file of the tree): its close dismisses it. */
open class SimpleDialogFragment : DialogFragment() {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf()
    }
}

/** Kind 10's target (in no file of the tree): the comment bar, whose tap asks its listener for the comment editor. */
class LiveCommentHolder {
    @JvmField
    var listener: LiveCommentListener? = null
}

/** Kind 25's target (in no file of the tree): a gift cell's gift and its holder. */
class GiftSelection {
    @JvmField
    var item: MovieGiftItem.Item? = null

    @JvmField
    var holder: GiftHolder? = null
}

/** A gift cell's holder: the grid it is in ([host]). */
class GiftHolder(@JvmField val host: Host) {
    class Host {
        @JvmField
        var presenter: PresenterHolder? = null
    }
}

/** The gift grid's presenter: the sheet whose gifts they are. */
class PresenterHolder(@JvmField val fragment: MovieGiftDialogFragment)

