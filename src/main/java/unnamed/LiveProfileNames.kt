package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.R
import tv.quasalia.dialog.CommonWebDialogView
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.User
import tv.quasalia.util.UrlHandler
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.CircleNetworkImageView

/*
 * The live profile sheet's names (LiveProfileDialog) that no file of the tree holds: written from
 * the dialog's and its openers' calls in their plainest working form. GUESS where marked.
 */

/** EventBus's subscriber mark under the name the sheet's handlers carry. */
typealias OnEvent = Subscribe

/**
 * What the viewer may do with the sheet's user. The openers: Normal for one's own user (and the
 * movie page), WithReport for another viewer's, WithBlock for the host's view of a viewer,
 * WithProfile for a ranking's user, Broadcaster for the host (collab). Ordinals 2-5 carry a
 * privilege label or badge (the dialog's token).
 */
enum class ViewerRole {
    Normal,
    WithProfile,
    WithReport,
    WithBlock,
    Broadcaster;

    /** Whether a tap on a user is handed to the host screen (GUESS: all roles but one's own). */
    val canSelectUser: Boolean get() = this != Normal
}

/** How much of the profile the sheet shows: nothing (one's own), the rank only, or all of it. */
enum class ProfileRole {
    NOTHING,
    ONLY_RANK,
    SHOW_ALL;

    /** GUESS: a full sheet may manage (kick) the user. */
    val isManageable: Boolean get() = this == SHOW_ALL

    /** GUESS: every sheet of another user may report. */
    val isReportable: Boolean get() = this != NOTHING
}

/** The viewer's privilege on the sheet: the label text resource and its count argument. */
open class PrivilegeToken(@JvmField val labelRes: Int, @JvmField val count: Int)

/** A privilege shown as a label. */
class LabelToken(labelRes: Int, count: Int) : PrivilegeToken(labelRes, count)

/** A privilege shown as a badge. */
class BadgeToken(labelRes: Int, count: Int) : PrivilegeToken(labelRes, count)

/** The screen hosting a live profile sheet, told of the sheet's links and user taps. */
interface LiveProfileDialogListener {
    fun onUrlSelected(url: String)

    fun onUserProfileViewed(user: User)

    fun onUserSelected(user: User)
}

/** The reason a follow failed (FollowCallback's event): none, other, blocked by the user, over the limit. */
enum class ChannelType {
    Null,
    Default,
    Blocked,
    Limited,
}

/** Posts the relation events (the follow event RoomInfo) to the open screens. */
object FollowEvents {
    @JvmStatic
    fun emit(event: Any) {
        EventBus.getDefault().post(event)
    }
}

/** The substring test FollowCallback classifies a failed follow's body with. */
object StringMatcher {
    @JvmStatic
    fun contains(text: CharSequence, part: CharSequence, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}

/**
 * The sheet's relation button: unblocks a blocked user, else follows one not followed (with live
 * notices, as the follow step does); each answer is told as its event (UserUnblockEvent, the follow
 * event through FollowCallback), which stops the button's spinner. A followed user has no request
 * here: the sheet shows the state instead of the button. GUESS: the body is in no file of the tree;
 * isBroadcaster only names the follow's source.
 */
object UserRelationActions {
    @JvmStatic
    fun toggleRelation(context: Context?, user: User, isBroadcaster: Boolean) {
        val client = ApiClient2(context)
        if (user.isBlocking) {
            client.unblockUser(user, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    user.isBlocking = false
                    FollowEvents.emit(UserUnblockEvent(user, true))
                }

                override fun onError(error: ApiError) {
                    FollowEvents.emit(UserUnblockEvent(user, false))
                }
            })
        } else if (!user.isFollow) {
            client.followUser(user, true, FollowCallback(context, if (isBroadcaster) "BROADCAST" else "STREAM", user))
        }
    }
}

/** The sheet header's background (kind 3; GUESS: white with rounded top corners). */
fun ProfileBackground(context: Context, kind: Int): (BgModel) -> Unit = { model ->
    val radius = context.resources.displayMetrics.density * 12
    model.setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
    model.setSolidColor(Color.WHITE)
}

/** The list's fading edges over [px]: kind 1 at the top, 2 at the bottom (GUESS: white to clear). */
fun GradientBackground(px: Int, kind: Int): (BgModel) -> Unit = { model ->
    model.angle = if (kind == 1) 270 else 90
    model.startColor = Color.WHITE
    model.endColor = Color.TRANSPARENT
}

/** The sheet's scroll listener under the name LiveProfileDialog uses: ScrollThresholdListener. */
typealias HeaderScrollListener = ScrollThresholdListener

/**
 * A live comment's taps on the sheet: kind 0 the comment (selects its user), 1 the icon (views
 * its user's profile). GUESS: the kinds' bodies are in no file of the tree.
 */
fun ClickListener(dialog: LiveProfileDialog, comment: LiveComment, kind: Int): View.OnClickListener = View.OnClickListener {
    val user = User(comment.userId, comment.userName)
    if (kind == 0) dialog.onUserSelected(user) else dialog.onUserProfileViewed(user)
}

/** The sheet's action area taps (kind 11) handed to the dialog's listener callbacks. */
class ProfileActionHandler(private val dialog: LiveProfileDialog, private val kind: Int) : (ProfileAction, User) -> Unit {
    override fun invoke(action: ProfileAction, user: User) {
        when (action) {
            ProfileAction.RELATION -> dialog.onRelationActionClicked(dialog.context, user)
            ProfileAction.KICK -> dialog.onUserKick(dialog.context, user)
        }
    }
}

/** The sheet's user block: the binding's user and the texts that show it. */
class ProfileUserView(private val binding: LiveProfileDialogBinding) {
    fun bind(user: User, state: Any?) {
        binding.setUser(user)
        binding.headerLabel.text = user.name
        binding.bioText.text = user.bio
    }
}

// LiveProfileDialog's names for the views of dialog_live_profile (LiveProfileDialogBinding's).
val LiveProfileDialogBinding.iconView: CircleNetworkImageView get() = iconImage
val LiveProfileDialogBinding.commentView: TextView get() = subtitleView
val LiveProfileDialogBinding.headerView: ConstraintLayout get() = profileHeader
val LiveProfileDialogBinding.badgeView: ConstraintLayout get() = superfanBadge
val LiveProfileDialogBinding.overlayView: ImageView get() = copyButton
val LiveProfileDialogBinding.actionComposeView: ComposeView get() = extraComposeView
val LiveProfileDialogBinding.actionButton: View get() = extraComposeView
val LiveProfileDialogBinding.userView: ProfileUserView get() = ProfileUserView(this)

/** The web dialog's link handler in the call form the sheet uses. */
fun CommonWebDialogView.setHandler(handler: UrlHandler) {
    this.handler = handler
}

/**
 * A sheet made the way its openers make it (ControlClickListener kind 1's arguments): the sheet's
 * argument properties keep their values in its arguments under their names (FragmentArgumentDelegate),
 * two of them private to it.
 */
object LiveProfileDialogArgs {
    @JvmStatic
    fun newDialog(liveHostUserId: Long, targetUserId: Long, role: ViewerRole, roleMode: ProfileRole): LiveProfileDialog {
        val dialog = LiveProfileDialog()
        dialog.liveHostUserId = liveHostUserId
        dialog.requireArguments().putLong("targetUserId", targetUserId)
        dialog.requireArguments().putSerializable("pattern", role)
        dialog.roleMode = roleMode
        return dialog
    }
}
