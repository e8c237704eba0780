package tv.quasalia.android

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import tv.quasalia.android.liveviewcomponent.LiveTopNotification
import tv.quasalia.service.AdBonusResult
import tv.quasalia.widget.AdBonusView
import tv.quasalia.widget.LiveCommentListView
import tv.quasalia.widget.LiveHeaderView
import tv.quasalia.widget.SuperCommentContainerView
import unnamed.BonusTimer
import unnamed.BroadcastCommentReceiver
import unnamed.LiveRoomViewModel
import unnamed.LiveViewBinding
import unnamed.OverlayCommentDispatcher
import unnamed.TopNotice

/*
 * BroadcastUiFragment's names in its own package that no file of the tree holds: its comment
 * dispatcher's source and the Compose overlays it hosts. What the overlays draw (the home panel,
 * the gacha and schedule information, the browser broadcast's timer, the chest opening and the hand
 * image) is in no file of the tree: each takes its model and shows nothing of its own.
 */

/** The comment dispatcher's source (BroadcastUiFragment.createCommentHandler); nothing of it is read. */
interface ActivityFlowCollectorF

@Composable
fun LiveHeaderSubInfoView(headerView: LiveHeaderView) = Unit

@Composable
fun Home(viewModel: LiveRoomViewModel) = Unit

@Composable
fun GachaInfoOverlay(viewModel: LiveRoomViewModel) = Unit

@Composable
fun ScheduleInfoOverlay(viewModel: LiveRoomViewModel) = Unit

@Composable
fun BrowserBrodcastTimer(viewModel: LiveRoomViewModel) = Unit

@Composable
fun ChestOpeningOverlay(viewModel: LiveRoomViewModel) = Unit

@Composable
fun HandImageOverlay(viewModel: LiveRoomViewModel) = Unit

/*
 * The overlay binding's views under the names BroadcastUiFragment gives them: the header, the
 * top notification, the root (which takes the window insets), the comment area's line (set half a
 * screen down) and the six Compose hosts of fragment_live_broadcast_ui.
 */
val LiveViewBinding.liveHeaderView get() = headerView
val LiveViewBinding.liveTopNotification get() = topNotification
val LiveViewBinding.insetsContainer get() = rootLayout
val LiveViewBinding.middleSpacer get() = commentInputContainerView2
val LiveViewBinding.homeComposeView get() = topComposeView
val LiveViewBinding.gachaComposeView get() = overlayComposeView
val LiveViewBinding.scheduleComposeView get() = footerComposeView
val LiveViewBinding.timerComposeView get() = toolbarComposeView
val LiveViewBinding.chestComposeView get() = bottomComposeView
val LiveViewBinding.handImageComposeView get() = secondaryComposeView

/** The header's speaker image (the user's comment reading, muted or not). */
val LiveHeaderView.liveSpeakingImageView get() = binding.liveSpeakingImageView

/*
 * The overlay views' members under the names BroadcastUiFragment calls them.
 */

private val commentReceivers = WeakHashMap<View, BroadcastCommentReceiver>()
private val commentHandlers = WeakHashMap<View, OverlayCommentDispatcher>()

/** The super comment container shows the gift comments of [receiver]'s queue. */
internal var SuperCommentContainerView.commentReceiver: BroadcastCommentReceiver?
    get() = commentReceivers[this]
    set(value) {
        commentReceivers[this] = value
        source = value?.superComments
    }

/** The container's pause flag (the fragment's back stack and lifecycle set it). */
internal var SuperCommentContainerView.isPaused: Boolean
    get() = paused
    set(value) {
        paused = value
    }

/** The comment list's source: the comments that reached [receiver] before the list are shown at once. */
var LiveCommentListView.commentReceiver: BroadcastCommentReceiver?
    get() = commentReceivers[this]
    set(value) {
        commentReceivers[this] = value
        value?.pending?.let { waiting ->
            waiting.forEach { addComment(it) }
        }
    }

/** The actions on the list's comments. */
var LiveCommentListView.commentHandler: OverlayCommentDispatcher?
    get() = commentHandlers[this]
    set(value) {
        commentHandlers[this] = value
    }

/** The ad bonus view follows [timer] (the live's offered ad bonus). */
fun AdBonusView.observe(owner: LifecycleOwner, timer: BonusTimer) = bindViewModel(owner, timer)

/** The top notification's notices: each one shows for a while. */
class NoticeQueue(private val view: LiveTopNotification) {
    fun enqueue(notice: TopNotice) {
        view.verifyEvents.trySend(notice)
    }
}

val LiveTopNotification.noticeQueue: NoticeQueue get() = NoticeQueue(this)

/** The ad bonus result's notice text: its title and what it gave. */
val AdBonusResult.title: String get() = userName
val AdBonusResult.message: String get() = "+$amount"
