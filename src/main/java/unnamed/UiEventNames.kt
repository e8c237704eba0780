package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import tv.quasalia.App
import tv.quasalia.service.data.StringSource
import tv.quasalia.util.ActivityStackManager

/**
 * The names UiEventCollector's event kinds read: each screen's one-shot events and a few helpers.
 */

/** An exhaustive `when` over a sealed type that met none of its cases. */
object WhenBranches {
    @JvmStatic
    fun noneMatched(): Unit = throw NoWhenBranchMatchedException()
}

/** A fragment's result to its fragment manager's listener under [requestKey]. */
object FragmentResults {
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}

/** The app and its activity stack (whether a broadcast screen is open). */
object AppInstances {
    @JvmStatic
    fun current(): App = App.instance
}

val App.broadcastState: ActivityStackManager get() = activityStackManager

/** The archive player's messages (kind 2): a success toast, or a network error toast. */
sealed class ArchivePlayerEvent

class ArchiveSuccessEvent(@JvmField val message: StringSource) : ArchivePlayerEvent()

class ArchiveErrorEvent(@JvmField val message: StringSource?) : ArchivePlayerEvent()

/** The viewer list's events (kind 5): close, or open a viewer's profile sheet. */
sealed class ViewerListEvent

object ViewerListCloseEvent : ViewerListEvent()

class ViewerListProfileEvent(@JvmField val userId: Long) : ViewerListEvent()

/** The viewer list's state: its room and whether the user owns it. */
data class ViewerListState(@JvmField val roomId: Long, @JvmField val isOwner: Boolean)

/** The profile sheet's menu and ranking display, by the opener's role. */
typealias ProfileMenuType = ViewerRole

typealias ProfileRankDisplay = ProfileRole

typealias ProfileDialogMode = ViewerRole

/**
 * The ad wall's events (kind 19: AdDialogFragment's view model, MessageViewModel.eventChannel): its
 * navigation actions; a URL to open is OpenBrowser.
 */
typealias RecommendEvent = NavigationAction

typealias RecommendOpenUrlEvent = OpenBrowser

/** Close the wall. */
object RecommendCloseEvent : NavigationAction

/** Check where the wall was opened from (its "recommended_from"), then close it. */
object RecommendSourceCheckEvent : NavigationAction

/** The link sheet's events (kind 22): open the page, or an error (with the server's message). */
sealed class LinkActionEvent

class LinkOpenEvent(@JvmField val url: String) : LinkActionEvent()

class LinkErrorEvent(@JvmField val message: String?) : LinkActionEvent()

class LinkFatalErrorEvent(@JvmField val message: String?) : LinkActionEvent()

/** kotlin.collections' set union under its shrunk name: [set] with [elements] added. */
object SetOps {
    @JvmStatic
    fun plus(set: Set<*>, elements: Iterable<*>): Set<Any?> = (set as Set<Any?>) + elements
}

/** The empty list a selection state's items start with. */
typealias NoItems = EmptyItemList
