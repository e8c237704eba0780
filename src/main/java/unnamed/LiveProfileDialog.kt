/*
 * Shows a viewer's profile in a live as a dialog that combines a data-bound layout, two Compose
 * screens and a web view, all fed by LiveProfileViewModel. Callers set the public fields and the
 * argument-backed ids before showing it. onCreateView wires backgrounds, scroll handling, the web
 * view's url handler and click listeners; onViewCreated copies the fields into the view model and
 * starts the profile load once. UserSelectListener callbacks are passed to the first
 * LiveProfileDialogListener found on the parent fragment or the activity. Follow, block and
 * unblock results arrive through the @OnEvent methods, which stop the action button's loading and
 * rebind the shown user.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.quasalia.dialog.CommonWebDialogView
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.DefaultUrlRoutingQuasaliaUrlHandler
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.UrlHandler
import tv.quasalia.util.bgModel
import tv.quasalia.util.finishLoading
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.startLoading
import unnamed.LiveProfileViewModel as ProfileViewModel

class LiveProfileDialog
    : BaseDialogFragment()
    , UserSelectListener
    , Lifecycled
 {
    companion object {
        /**
         * Held in the companion, so one value is shared by every instance; it is run from
         * onDestroyView each time a view is destroyed and is not cleared afterwards.
         */
        @JvmField
        var actionLauncher: (() -> Unit)? = null
    }

    override fun getDialogSize(context: Context?): Point {
        val size = super.getDialogSize(context)
        // Width becomes the smaller side and height wraps content, e.g. base 1080x1920 gives width
        // 1080, and base 1920x1080 also gives width 1080.
        size.x = Math.min(size.x, size.y)
        size.y = WindowManager.LayoutParams.WRAP_CONTENT
        return size
    }

    // Assigned in onCreateView and null before that, so the ?. calls in the event handlers do
    // nothing while no view exists.
    @JvmField
    var binding: LiveProfileDialogBinding? = null

    // Assigned in onViewCreated from pattern and used there to fill privilegeLabel and
    // hasPrivilege.
    @JvmField
    var token: PrivilegeToken? = null

    @JvmField
    var isFollowing: Boolean = false

    @JvmField
    var liveComment: LiveComment? = null

    @JvmField
    var isAdmin: Boolean = false

    @JvmField
    var isMuted: Boolean = false

    @JvmField
    var isNotified: Boolean = false

    @JvmField
    var isHost: Boolean = false

    @JvmField
    var isBlockedByHost: Boolean = false

    // The factory receives this fragment, so the view model is built for this dialog instance.
    val viewModel by viewModels<ProfileViewModel>(factoryProducer = { ProfileViewModelFactory(this) })

    private var pattern: ViewerRole by FragmentArgumentDelegate<ViewerRole>()

    var liveHostUserId: Long by FragmentArgumentDelegate<Long>()

    var targetUserId: Long by FragmentArgumentDelegate<Long>()

    @JvmField
    var roleMode: ProfileRole = ProfileRole.NOTHING

    // Defaults to true when not set; onCreateView uses it to choose the web view's url handler.
    private var isWebViewHoppable: Boolean by FragmentArgumentDelegate(true)

    // Returns without showing anything when the fragment has no context; the negative button has
    // no listener, so it only closes the alert, and a null title leaves the alert untitled.
    fun showAlert(title: String?, message: String?, button: String?, listener: DialogInterface.OnClickListener?, cancel: String?) {
        val ctx = context ?: return
        val builder = AlertDialog.Builder(ctx)
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(button, listener)
        builder.setNegativeButton(cancel, null)
        builder.show()
    }

    // The manager dialog gets the same host id and comment and is shown before this dialog
    // dismisses itself; with no activity neither happens.
    fun showManagerDialog(comment: LiveComment, action: ManagerAction) {
        val activity = activity
        if (activity != null) {
            val dialog = ManagerLiveDialog()
            dialog.hostUserId = liveHostUserId
            dialog.liveComment = comment
            dialog.action = action
            DialogUtils.show(activity, dialog, "ManagerLiveDialog")
            dismiss()
        }
    }

    // The kick runs only after the user confirms with OK, and only if the fragment is alive and
    // its activity is active when the confirmation is built.
    override fun onUserKick(context: Context?, user: User) {
        if (!isAlive()) return
        val activity = activity ?: return
        if (!activity.isActive()) return
        this.activity!!
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.live_kick_confirm)
        builder.setMessage(R.string.live_kick_confirm_message)
        builder.setPositiveButton("OK") { _, _ ->
            viewModel.kickUser(context, user)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    override fun onRelationActionClicked(context: Context?, user: User) {
        if (isAlive()) {
            val activity = activity
            if (activity != null) {
                if (activity.isActive()) {
                    this.activity!!
                    // The loading started here is stopped by onUserFollow, onUserBlock or
                    // onUserUnblock; the third argument is true only when pattern is
                    // ViewerRole.Broadcaster.
                    binding?.actionButton?.startLoading()
                    UserRelationActions.toggleRelation(context, user, pattern == ViewerRole.Broadcaster)
                }
            }
        }
    }

    override fun onFanclubSelected(fanclub: Fanclub?) {

    }

    // Dismisses in every case, even when the fragment is not alive or the activity is inactive and
    // no listener is called.
    override fun onUrlSelected(url: String) {
        if (isAlive()) {
            val activity = activity
            if (activity != null && activity.isActive()) {
                val host = this.activity!!
                // The parent fragment is checked before the activity, so a parent listener takes
                // precedence; if neither implements LiveProfileDialogListener the url is dropped.
                listOfNotNull(parentFragment, host)
                    .filterIsInstance<LiveProfileDialogListener>()
                    .firstOrNull()
                    ?.onUrlSelected(url)
            }
        }
        dismiss()
    }

    override fun onUserLongPressed(user: User) {

    }

    override fun onUserMessage(context: Context?, user: User) {

    }

    override fun onUserProfileViewed(user: User) {
        if (isAlive()) {
            val activity = activity
            if (activity != null && activity.isActive()) {
                val host = this.activity!!
                listOfNotNull(parentFragment, host)
                    .filterIsInstance<LiveProfileDialogListener>()
                    .firstOrNull()
                    ?.onUserProfileViewed(user)
            }
        }
    }

    override fun onUserReported(user: User) {

    }

    override fun onUserSelected(user: User) {
        // Selection is forwarded only when the viewer role allows it, using the same
        // parent-then-activity lookup as onUrlSelected.
        if (pattern.canSelectUser && isAlive()) {
            val activity = activity
            if (activity != null && activity.isActive()) {
                val host = this.activity!!
                listOfNotNull(parentFragment, host)
                    .filterIsInstance<LiveProfileDialogListener>()
                    .firstOrNull()
                    ?.onUserSelected(user)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: LiveProfileDialogBinding = LiveProfileDialogBinding.inflate(inflater, container, false)
        val context = inflater.context
        val iconView = binding.iconView

        val bgModel = ProfileBackground(context, 3).bgModel()
        // Backgrounds and gradients are pushed into the view model for the bound layout; both
        // gradients share the dimension px, which also goes to the scroll listener.
        viewModel.headerBackground.value = bgModel

        val px = context.resources.getDimensionPixelSize(R.dimen.live_thumb_gradient)
        val listModel = GradientBackground(px, 1).bgModel()
        viewModel.topGradient.value = listModel

        val listModel2 = GradientBackground(px, 2).bgModel()
        viewModel.bottomGradient.value = listModel2

        val observer = binding.scrollView.getViewTreeObserver()
        val listener = HeaderScrollListener(this@LiveProfileDialog, binding, px)
        observer.addOnScrollChangedListener(listener)

        val webView: CommonWebDialogView = binding.webView

        // Hoppable and attached to an active activity gives the routing handler; hoppable but
        // detached gives a handler that returns false; not hoppable gives a handler that dismisses
        // the dialog and returns false.
        val handler: UrlHandler = if (isWebViewHoppable) {
            val routingHandler = if (isAlive() && activity?.isActive() == true) {
                DefaultUrlRoutingQuasaliaUrlHandler(activity!!)
            } else {
                null
            }
            routingHandler ?: object : UrlHandler {
                override fun onUrlSelected(url: String, data: Any?): Boolean {
                    return false
                }
            }
        } else {
            object : UrlHandler {
                override fun onUrlSelected(url: String, data: Any?): Boolean {
                    dismiss()
                    return false
                }
            }
        }

        webView.setHandler(handler)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        val liveComment = liveComment
        if (liveComment != null) {
            // When the relation is already loaded followsHost is set to true; when it can be
            // loaded and the comment's author is the host it is set to false; otherwise the
            // relation is loaded in viewModelScope, and when neither flag holds it is left alone.
            if (isHost) {
                if (viewModel.isRelationLoaded) {
                    viewModel.followsHost.value = true
                } else if (viewModel.isRelationAvailable) {
                    val viewModel = viewModel
                    val api = ApiClient2(this@LiveProfileDialog.context)
                    val userId = liveHostUserId
                    if (liveComment.userId == userId) {
                        viewModel.followsHost.value = false
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.loadRelation(api, userId)
                        }
                    }
                }
            }
            // Both click listeners are attached only when a liveComment was supplied.
            binding.commentView.setOnClickListener(ClickListener(this, liveComment, 0))
            iconView.setOnClickListener(ClickListener(this, liveComment, 1))
        }
        // Each bringToFront raises the view above its siblings, so the icon, raised last, ends on
        // top of the badge and header.
        binding.headerView.bringToFront()
        binding.badgeView.bringToFront()
        iconView.bringToFront()
        binding.overlayView.apply {
            // The overlay starts hidden, and its click handler is in place before it is ever
            // shown.
            setOnClickListener(ClickDispatcher(this@LiveProfileDialog, 15))
            setVisibility(View.GONE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The shared launcher runs before the base teardown, on every view destruction.
        actionLauncher?.invoke()
        super.onDestroyView()
    }

    @OnEvent
    fun onUserBlock(event: UserBlockEvent) {
        // Loading stops for every event, but the view model and userView are updated only when the
        // event succeeded and its user equals the profile user currently shown.
        binding?.actionButton?.finishLoading()
        val target = event.user
            .takeIf {
                it == viewModel.profile.user.value && event.success
            } ?: return
        viewModel.user.value = target
        binding?.userView?.bind(target, null)
    }

    @OnEvent
    fun onUserFollow(event: UserFollowEvent) {
        binding?.actionButton?.finishLoading()
        val result = event.user
            .takeIf {
                it == viewModel.profile.user.value && event.success
            } ?: return
        viewModel.user.value = result
        binding?.userView?.bind(result, null)
    }

    @OnEvent
    fun onUserUnblock(event: UserUnblockEvent) {
        binding?.actionButton?.finishLoading()
        val result = event.user
            .takeIf {
                it == viewModel.profile.user.value && event.success
            } ?: return
        viewModel.user.value = result
        binding?.userView?.bind(result, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Label shown for the viewer's role, chosen by the position of the pattern constant
        token = when (pattern.ordinal) {
            // Chosen by the ordinal of pattern: 2 or 3 gives a LabelToken, 4 or 5 a BadgeToken,
            // and any other ordinal no token, so reordering the ViewerRole constants changes which
            // roles get one.
            2, 3 -> LabelToken(2131951953, 4)
            4, 5 -> BadgeToken(2131952815, 4)
            else -> null
        }

        // With no binding, none of these view model values are set and the layout gets no view
        // model.
        binding?.apply {
            val viewModel = viewModel

            // With no token the label is null and hasPrivilege is false; the other values come
            // from fields the caller set before showing the dialog.
            viewModel.privilegeLabel.value = token?.let { getString(it.labelRes) }
            viewModel.hasPrivilege.value = token != null
            viewModel.isFollowing.value = isFollowing
            viewModel.isManageable.value = roleMode.isManageable
            viewModel.isReportable.value = roleMode.isReportable
            viewModel.isBlockedByHost.value = isBlockedByHost

            viewModel.onAction = ProfileActionHandler(this@LiveProfileDialog, 11)
            setViewModel(viewModel)
        }

        // Collected in the view lifecycle scope, so a request sent after the view is destroyed is
        // not collected by this view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeRequests.collect {
                dismiss()
            }
        }

        val viewModel = viewModel
        val hostUserId = liveHostUserId
        val targetId = targetUserId
        // The profile is loaded only while isLoaded is false, so a re-created view reuses the
        // profile already held by the view model.
        if (!viewModel.isLoaded.value) {
            viewModel.viewModelScope.launch {
                viewModel.loadProfile(hostUserId, targetId)
            }
        }

        // Both Compose views render from the same view model, and each composition is disposed
        // with the view tree's lifecycle.
        binding?.profileComposeView?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LiveProfileScreen(viewModel)
            }
        }

        binding?.actionComposeView?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LiveProfileUserActionScreen(viewModel)
            }
        }
    }
}
