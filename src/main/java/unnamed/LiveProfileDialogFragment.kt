/*
 * Shows a live-stream profile dialog. Its arguments come from the saved state or the fragment
 * arguments and are written back in onSaveInstanceState. onActivityCreated sets the flags, the
 * user ids and a view-model registration, and onDestroyView undoes them. User selection and
 * removal are passed on to the parent fragment or activity, and ranking users open a nested
 * profile dialog through showLiveProfileDialog.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import unnamed.ActionLauncher as ActionRunner2

class LiveProfileDialogFragment : BaseDialogFragment(), UserActionListener, tv.quasalia.android.LiveFansRankingDialogListenerManager.FansRankingListener {

    var binding: ProfileDialogBinding? = null
    /**
     * In landscape (width greater than height) the dialog is a square of the screen height; for
     * example, 2400×1080 gives 1080×1080. Otherwise the base size is used.
     */
    override fun getDialogSize(context: Context): Point {
        val widthPixels = Display.getWidthPixels(context)
        val heightPixels = Display.getHeightPixels(context, true)
        if (widthPixels > heightPixels) {
            return Point(heightPixels, heightPixels)
        }
        return super.getDialogSize(context)
    }

    var args: LiveSessionArguments? = null
    var hasProfile: Boolean = false
        get() = field
    var isPrivate: Boolean = false
    var rankUserId: Long = -1
    var currentUserId: Long = -1

    var subscription: ConnectionHolder? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val safeActivity = activity ?: return

        // Saved state wins over the fragment arguments; if it holds no "args" bundle, this.args
        // keeps its current value.
        val args = if (savedInstanceState != null) {
            savedInstanceState.getBundle("args")
        } else {
            this.arguments ?: Bundle()
        }
        if (args != null) {
            this.args = LiveSessionArguments(args)
        }
        val args1 = this.args
        // A profile view needs a movie-ranking session with a movie present.
        this.hasProfile = (args1 != null && args1.isMovieRanking) && args1.movie != null
        isPrivate = args1?.isLiverBroadcasting ?: false

        // Registers this fragment as listener on the ProfileDialogViewModel obtained for the
        // activity; onDestroyView clears it.
        with(AppContainer.provider(safeActivity, null).a(ProfileDialogViewModel::class.java) as ProfileDialogViewModel) {
            this.listener = this@LiveProfileDialogFragment
        }

        // rankUserId stays -1 unless args are missing or the event kind is something other than
        // -1.
        if (args1 == null || args1.getEventKind() != -1) {
            rankUserId = loadRankUserId(true)
        }

        currentUserId = LiveTimeInfo.from(context)?.userId ?: -1L
        val host = args1?.host
        // isSelfProfile lives in the companion, so every instance shares it, and it holds whatever
        // the last onActivityCreated set.
        isSelfProfile = host != null && host.id == currentUserId

        runWhenReady(mb7(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = di2.c(inflater,  2131558666, container, false) as ProfileDialogBinding
        binding.setHandler(ClickDispatcher(this, 13))
        this.binding = binding
        return binding.e
    }

    override fun onDestroyView() {
        activity?.run {
            (AppContainer.provider(this, null).a(ProfileDialogViewModel::class.java) as ProfileDialogViewModel).listener = null
        }

        // The subscription and binding are released here, then the static destroyAction runs, if
        // set, before the superclass tears the view down.
        subscription?.dispose()
        subscription = null

        binding = null

        destroyAction?.invoke()
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("args", args?.toBundle())
    }



    override fun onUserSelected(user: User) {
        if (isAlive() && activity?.isActive() == true) {
            activity?.run {
                // The parent fragment is tried before the activity, and only the first that
                // implements UserActionListener is told.
                listOfNotNull(parentFragment, this).filterIsInstance<UserActionListener>().firstOrNull()?.onUserSelected(user)
            }
        }
    }

    override fun onUserRemoved(user: User) {
        if (isAlive() && activity?.isActive() == true) {
            activity?.run {
                listOfNotNull(parentFragment, this).filterIsInstance<UserActionListener>().firstOrNull()?.onUserRemoved(user)
            }
        }
    }

    override fun onTextAction(text: String) {
    }

    companion object {
        var isSelfProfile: Boolean = false
        @JvmField
        var destroyAction: ActionRunner2? = null
    }



    fun openProfileForRankingUser(user: MonthRankingUser) {
        showLiveProfileDialog(User(user.userId).id)
    }

    fun showLiveProfileDialog(hostId: Long) {
        // hostId is the user to open, and host.id is the session host from args; without a host
        // nothing opens.
        val host = args?.host ?: return
        val id = host.id
        val profileRole = when {
            !hasProfile -> {
                // Without a profile view, the viewer's own id opens nothing; with one, every id
                // opens with ViewerRole.WithProfile.
                if (hostId == currentUserId) {
                    return
                }
                ViewerRole.Normal
            }
            else -> ViewerRole.WithProfile
        }
        // Private sessions show everything for users other than the host: with host 5, hostId 7
        // gives SHOW_ALL and hostId 5 gives ONLY_RANK.
        val profileType = if (isPrivate && id != hostId) ProfileRole.SHOW_ALL else ProfileRole.ONLY_RANK
        DialogUtils.show(this, LiveProfileDialogFactory.newInstance(LiveProfileDialog.COMPANION, id, hostId, profileRole, null, false, profileType, false, !isPrivate, 760), "LiveProfileDialog")
    }
}
