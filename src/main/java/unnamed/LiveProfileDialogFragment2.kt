/*
 * Shows a live-stream profile dialog whose setup lives in a PlayerSessionState, built in onCreate
 * from the saved "args" bundle or the fragment arguments and written back under the same keys in
 * onSaveInstanceState. onCreateView inflates the binding and runs fetchProfile in the view
 * lifecycle scope. fetchProfile uses the activity's player event: for kind 0 it suspends on a
 * profile request before queuing deferred action 1, and on an error it dismisses and reports.
 * While the view exists the fragment is registered in the activity-scoped ProfileHostViewModel,
 * and onDestroyView unregisters it, resets the ranking switches and fires dismissCallback.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.showNetworkErrorToast
import unnamed.ActionLauncher as ActionRunner2
import unnamed.RankingDialogBinding as LiveProfileDialogBinding
import unnamed.RankingSheetClickListener as ProfileClickListener

class LiveProfileDialogFragment2 : BaseDialogFragment(), UserActionListener, PodcastEpisodeProvider {

    companion object {
        /**
         * Static, so one callback is shared by every instance and is invoked from each
         * onDestroyView.
         */
        @JvmField var dismissCallback: ActionRunner2? = null
    }

    @JvmField var binding: LiveProfileDialogBinding? = null
    /**
     * Stays uninitialized when restored state has no "args" bundle, so readers check isInitialized
     * first.
     */
    internal lateinit var arguments: PlayerSessionState
    val viewModel by activityViewModels<ProfileViewModel>()
    /** The sheet's tier ranking page hands a tapped team here (TieredRankingFragment's PodcastEpisodeProvider). */
    override val rankingView: RankingView by lazy { SheetTeamRankingView(this) }

    override fun maxDialogSize(context: Context): Point {
        val screenSize = Display.getWidthPixels(context)
        val bottomSpace = Display.getHeightPixels(context, true)

        // When width exceeds height, the dialog becomes a square of the height, e.g. 1920x1080
        // gives Point(1080, 1080); otherwise the base size applies.
        if (screenSize > bottomSpace) {
            return Point(bottomSpace, bottomSpace)
        }
        return super.maxDialogSize(context)
    }

    fun showProfileDialog(flags: Long) {
        if (!this::arguments.isInitialized) {
            return
        }

        // Falls back to -1 when LiveTimeInfo gives nothing, so a flags value of -1 then matches
        // it.
        val resumePos = LiveTimeInfo.from(context)?.userId ?: -1L

        val viewerRole = when {
            arguments.playerId.isNotEmpty() -> ViewerRole.WithProfile
            // With no playerId, asking for the same id as resumePos shows nothing at all.
            flags == resumePos -> return
            else -> ViewerRole.Normal
        }

        val dialog = LiveProfileDialog.newInstance(
            arguments.listeners.id,
            flags,
            viewerRole,
            fromViewer = !arguments.isLiverBroadcasting
        )

        DialogUtils.show(this, dialog, "LiveProfileDialog")
    }

    override fun onUserSelected(user: User) {
        if (isAlive && activity?.isActive == true) {
            // Listing parentFragment before the activity makes the parent win when both implement
            // UserActionListener.
            val listener = listOfNotNull(parentFragment, activity!!).filterIsInstance<UserActionListener>().firstOrNull()
            listener?.onUserSelected(user)
        }
    }

    override fun onTextAction(appContext: String) {}

    override fun onUserRemoved(user: User) {
        if (isAlive && activity?.isActive == true) {
            val listener = listOfNotNull(parentFragment, activity!!).filterIsInstance<UserActionListener>().firstOrNull()
            listener?.onUserRemoved(user)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val current = activity ?: return
        // A non-null bundle is read only for "args", and Bundle() is the default only when there
        // is no saved state.
        val args = if (bundle != null) bundle.getBundle("args") else getArguments() ?: Bundle()
        if (args != null) {
            arguments = PlayerSessionState(args)
        }
        // Registers this fragment in the activity-scoped host model; onDestroyView sets it back to
        // null.
        viewModelProviderOf(current, null).get(ProfileHostViewModel::class.java).fragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveProfileDialogBinding.inflate(inflater, parent, false).apply {
            // The second argument selects the action: 0 for the user click, 1 for close.
            onUserClick = ProfileClickListener(this@LiveProfileDialogFragment2, 0)
            onCloseClick = ProfileClickListener(this@LiveProfileDialogFragment2, 1)
        }
        this.binding = binding

        // Ties the binding's observers to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val targetUserId = resolveTargetUserId(true)

        activity?.let {
            if (!it.isDestroyed) {
                // The launch is cancelled with the view lifecycle, which also cancels the
                // suspended profile request below.
                viewLifecycleOwner.lifecycleScope.launch {
                    fetchProfile(it.getPlayerEvent(), it, targetUserId)
                }
            } else ErrorRecorder.log("*** dead activity found!! ***")
        } ?: ErrorRecorder.log("*** dead activity found!! ***")

        return binding.root
    }

    private suspend fun fetchProfile(
        loadState: ProfileResult,
        context: FragmentActivity,
        targetId: Long,
    ) {
        when (loadState) {
            is LiveEventHolder -> {
                val event = loadState.event
                // Saved before branching, so onSaveInstanceState persists the event whatever its
                // kind.
                arguments.event = event

                when (event.kind) {
                    0 -> {
                        val liveId = event.id
                        val broadcasterId = arguments.listeners.id

                        // The coroutine resumes only once TargetUserCallback, which receives the
                        // continuation, completes it.
                        val result = suspendCancellableCoroutine<ProfileResult2> { continuation ->
                            ApiClient(context).execute(
                                ApiClient.newApiUrlBuilder(
                                    "/v5/live/event/$liveId/broadcaster/$broadcasterId/profile",
                                ).build(),
                                TargetUserCallback(this@LiveProfileDialogFragment2, targetId, continuation))
                        }

                        // Either outcome falls through to the same deferred action 1 below.
                        when (result) {
                            is RestrictedTargetFound -> arguments.targetUser = result.targetUser
                            is RestrictedTargetNotFound -> showProfileFallback(targetId)
                        }

                        deferAction(DeferredFragmentAction(this, 1))
                    }
                    else -> deferAction(DeferredFragmentAction(this, 1))
                }
            }
            is ErrorEventHolder -> {
                val error = loadState.error
                val fm = fragmentManager

                if (fm != null && isAdded) {
                    // Dismissal must tolerate running after state was saved, since the load
                    // completes asynchronously.
                    dismissAllowingStateLoss()
                    if (isAlive && activity?.isActive == true) {
                        activity!!.showNetworkErrorToast()
                    }
                }
                // Reported even when the fragment is no longer added and nothing is dismissed.
                ErrorRecorder.report(error, null)
            }
        }
    }

    override fun onDestroyView() {
        activity?.let {
            val vm = viewModelProviderOf(it, null).get(ProfileHostViewModel::class.java)
            vm.fragment = null

            // Switches live in the activity-scoped view model, so they are reset here rather than
            // dying with the fragment.
            viewModel.switches = TieredRankingSwitches.All
        }

        binding = null
        dismissCallback?.invoke()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (this::arguments.isInitialized) {
            val bundle = Bundle().apply {
                // These keys must match what PlayerSessionState reads from the "args" bundle in
                // onCreate.
                putParcelable("host", arguments.listeners)
                putLong("live_session_id", arguments.liveSessionId)
                putParcelable("event", arguments.event)
                putParcelable("target_user", arguments.targetUser)
                putString("playerId", arguments.playerId)
                putBoolean("is_liver_broadcasting", arguments.isLiverBroadcasting)
            }
            outState.putBundle("args", bundle)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState?.getBundle("args") != null) {
            // Queues the same action that normally follows a load, but only when this is a restore
            // with saved args.
            deferAction(DeferredFragmentAction(this, 1))
        }
        super.onViewStateRestored(savedInstanceState)
    }

    class ProfileViewModel : BaseViewModel() {
        val query = LiveValue<String>().apply { value = "" }
        val trigger = LiveValue<String>()
        /**
         * Starts false and is recomputed through SwitchCallback with code 9 each time trigger
         * changes.
         */
        val combinedResult = BaseModel<Boolean>().apply {
            value = false
            addSource(trigger, SwitchCallback(this@ProfileViewModel, 9)::onChanged)
        }
        var switches = TieredRankingSwitches.All
    }
}
