package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tv.quasalia.android.ActivityFlowCollectorF
import tv.quasalia.android.BroadcastUiFragment
import tv.quasalia.service.AdBonusResult
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.widget.AdBonusView
import tv.quasalia.widget.LiveCommentListView
import tv.quasalia.widget.SuperCommentContainerView
import java.util.WeakHashMap

/*
 * The broadcast overlay's names (BroadcastUiFragment, its binding LiveViewBinding on
 * fragment_live_broadcast_ui, its header LiveHeaderView) that no file of the tree holds.
 */

/** A count's "more than none" as a state (the overlay's unread badge shows while comments wait unread). */
fun countShown(count: StateFlow<Int>, scope: CoroutineScope): StateFlow<Boolean> =
    count.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

/**
 * The live's comments as they reach the overlay: [receive] hands each to [listener] (the comment list),
 * a gift comment also to the super comment queue; comments that came before a listener wait in [pending].
 */
class BroadcastCommentReceiver {
    @JvmField val superComments = GiftCommentQueue()
    @JvmField val pending = ArrayList<LiveComment>()

    var listener: ((LiveComment) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                pending.forEach(value)
                pending.clear()
            }
        }

    fun receive(comment: LiveComment) {
        val protocol = comment as Any
        if (protocol is tv.quasalia.service.data.GiftCommentProtocol) superComments.enqueue(protocol)
        listener?.invoke(comment) ?: pending.add(comment)
    }
}

/**
 * BroadcastUiFragment's view-model sources: 2 the broadcast's view model's owner (the host activity,
 * which made it), 3 the header model's owner (the fragment), 4 its factory, 1 the comment dispatcher's
 * view model (the broadcast's).
 */
class ViewModelSourceLambda<T>(private val fragment: BroadcastUiFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2 -> fragment.requireActivity()
        3 -> fragment
        4 -> ViewModelProvider.NewInstanceFactory()
        else -> fragment.broadcastViewModel
    } as T
}

/** The live's ad bonus tapped (kind 4): its help page opens in a web dialog, when the bonus has one. */
class AdBonusRequestListener(private val fragment: BroadcastUiFragment, private val kind: Int) : FanclubSelectListener {
    override fun onFanclubSelected(fanclub: Fanclub) = onSelect()

    override fun onSelect() {
        val helpPageUrl = fragment.broadcastViewModel.adBonusState.currentBonus?.helpPageUrl
        if (helpPageUrl.isNullOrEmpty()) return
        WebDialogs.fromUrl(helpPageUrl).show(fragment.parentFragmentManager, "WebDialog")
    }
}

/** A tap on the header: the broadcaster's icon or title opens the broadcaster's page (the host's user action). */
class HeaderEventListener(private val fragment: BroadcastUiFragment) : LiveHeaderClickListener {
    override fun onHeaderTargetClick(target: HeaderTarget) {
        if (target != HeaderTarget.ICON && target != HeaderTarget.TEXT) return
        val user = fragment.broadcastViewModel.user ?: return
        (fragment.activity as? UserActionListener)?.onUserSelected(user)
    }
}

/** The comment list's listener: it keeps the overlay's unread count (comments below the last one seen). */
class ViewClickHandler2(private val fragment: BroadcastUiFragment) : LiveCommentListener {
    override fun onScrollPositionChanged(count: Int) {
        fragment.broadcastViewModel.unreadCount.value = count
    }

    override fun onTap() {
        fragment.broadcastViewModel.isOverlayShowing.value = true
    }

    override fun onDrag(startX: Float, endX: Float, velocity: Float) {
        // A swipe to the right hides the overlay, to the left shows it.
        fragment.broadcastViewModel.isOverlayShowing.value = endX < startX
    }
}

/** The comment actions of the overlay (BroadcastUiFragment.createCommentHandler): its source and its handlers in order. */
class OverlayCommentDispatcher(
    @JvmField val source: ActivityFlowCollectorF,
    @JvmField val viewModelSource: ViewModelSourceLambda<Any>,
    vararg handlers: Any,
) {
    @JvmField val handlers: List<Any> = handlers.toList()
}

/** One action on a comment: 0-5 by kind, each on the fragment's broadcast. */
class CommentActionHandler(@JvmField val fragment: BroadcastUiFragment, @JvmField val kind: Int)

/** The comment's bytes action (kind 4). */
class ByteArrayHolder(@JvmField val fragment: BroadcastUiFragment, @JvmField val kind: Int)

/** The viewer model the overlay names (nothing of it is read). */
class LiveUserViewModel : ViewModel()

/** The notice the overlay's top bar shows: a title and its message. */
class TopNotice(@JvmField val title: String, @JvmField val message: String)

