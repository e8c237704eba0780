/*
 * Shows a list of livers' group chats using Compose views hosted in a fragment. onCreateView
 * inflates the layout, binds its four required children into binding, or raises an error naming
 * the first one missing. onViewCreated then fills two more Compose views and collects the view
 * model's state while the view is started. A single timestamp gates both opening a chat activity
 * and reloading on resume. Because of that, a click and a resume within a second of each other
 * suppress one another.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.R
import tv.quasalia.android.groupchat.GroupchatActivity
import androidx.paging.LoadState
import tv.quasalia.dialog.CommonWebDialogView
import tv.quasalia.service.data.groupchat.GroupchatLiver

class GroupchatFragment : Fragment() {
    lateinit var binding: LayoutBinding3
    /**
     * The view model is created lazily through the factory producer, and getViewModel reads it on
     * first use.
     */
    val viewModelDelegate = viewModels<GroupchatLiverViewModel>(factoryProducer = FactoryProducers(3))

    fun getViewModel(): GroupchatLiverViewModel = viewModelDelegate.value

    val listeners = LocalizedMessageState()
    /**
     * Both startActivityThrottled and onResume use this stamp. It only moves forward when one of
     * them actually acts.
     */
    var lastClickTime = 0L

    // Starts the activity unless another one was started less than a second ago.
    fun startActivityThrottled(intent: Intent) {
        val now = SystemClock.elapsedRealtime()
        // A request is rejected when it comes less than 1000 ms after the stamp. For example, a
        // click at 5000 after one at 4500 is dropped, and the stamp stays at 4500.
        if (now - lastClickTime >= 1000) {
            this@GroupchatFragment.startActivity(intent)
            lastClickTime = now
        }
    }

    fun openGroupchatChat(context: Context, liver: GroupchatLiver, push: Boolean) {
        val groupchat = liver.groupchat
        // A liver with no groupchat is ignored without any feedback.
        if (groupchat != null) {
            startActivityThrottled(
                GroupchatActivity.createIntent(
                    context,
                    groupchat.groupId,
                    liver.user.id,
                    liver.user.name,
                    push,
                    groupchat.public,
                    ""
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_notice_group, container, false)
        // missingId always holds the id currently being looked up, so the error names the first
        // child that is absent.
        var missingId = R.id.toggle
        val idToggle = ViewUtils2.findChildViewById(R.id.toggle, view) as ComposeView?
        if (idToggle != null) {
            missingId = R.id.liverGroupsList
            val idLiverGroupsList = ViewUtils2.findChildViewById(R.id.liverGroupsList, view) as ComposeView?
            if (idLiverGroupsList != null) {
                missingId = R.id.swipeRefresh
                val idSwipeRefresh = ViewUtils2.findChildViewById(R.id.swipeRefresh, view) as CommonWebDialogView?
                if (idSwipeRefresh != null) {
                    missingId = R.id.title
                    val idTitle = ViewUtils2.findChildViewById(R.id.title, view) as ComposeView?
                    if (idTitle != null) {
                        // binding is assigned only on this success path. onViewCreated reads it,
                        // so it relies on this having run.
                        LayoutBinding3(
                            view as ConstraintLayout,
                            idToggle,
                            idLiverGroupsList,
                            idSwipeRefresh,
                            idTitle,
                        ).let { binding = it }

                        idLiverGroupsList.setViewCompositionStrategy(ComposeViewStrategy.standard)
                        // Only the liver list gets its content here; the other three Compose
                        // children are filled in onViewCreated.
                        idLiverGroupsList.setContent(ComposableBlock(GroupchatComposables(this@GroupchatFragment, 2), -1596431424, true))
                        return binding.rootView as ConstraintLayout
                    }
                }
            }
        }
        // The return null is reached only if Errors.raise returns instead of throwing.
        Errors.raise("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        return null
    }

    override fun onResume() {
        super.onResume()

        val now = SystemClock.elapsedRealtime()
        // This check is strict, unlike the click check. For example, a resume at 5800 after a
        // click at 5000 is 800 ms apart, so no reload happens.
        if (now - lastClickTime > 1000) {
            val uiState = getViewModel().uiState
            var value: Any?
            do {
                // The old error is cleared before reloading, so the collector in onViewCreated
                // does not show it again.
                value = uiState.value
            } while (!uiState.compareAndSet(value, (value as GroupchatUiState).copy(error = null)))
            getViewModel().onShowingOuter()
            // The order here is to clear the error, notify that the tab is showing, and then start
            // loading.
            getViewModel().load(LoadState.Loading)
            lastClickTime = now
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val strategy = ComposeViewStrategy.standard
        // mainComposeView and subComposeView each get their own content block while sharing one
        // composition strategy.
        binding.let {
            (it.mainComposeView as ComposeView).let { composeView ->
                composeView.setViewCompositionStrategy(strategy)
                composeView.setContent(ComposableBlock(GroupchatComposables(this, 0), -1221775887, true))
            }
            (it.subComposeView as ComposeView).let { composeView ->
                composeView.setViewCompositionStrategy(strategy)
                composeView.setContent(ComposableBlock(GroupchatComposables(this, 1), 1751437210, true))
            }
        }

        // The scope follows the view's lifecycle, so collection ends with the view.
        // repeatOnLifecycle restarts it each time STARTED is reached.
        val scope = ComposeHelpers.lifecycleScopeOf(viewLifecycleOwner)
        // FragmentStateLambda kind 1 (repeatOnLifecycle STARTED over kind 0; its body is not in the tree): a failed load's error shows in the tab's dialog (the server's message, else the no-access text); shown once, it leaves the state (else each later state, a toggle or a restart, would show it again).
        scope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { getViewModel().uiState.collect { state -> state.error?.let { listeners.setSingleMessage(LocalizedMessage(getString(R.string.groupchat_access_title)), LocalizedMessage(tv.quasalia.util.JsonUtils.extractErrorMessageIfExist((it as? ApiError)?.body, getString(R.string.groupchat_no_access_message)))); getViewModel().uiState.update { shown -> shown.copy(error = null) } } } } }
        // FragmentStateLambda kind 3 (over kind 2): its body is not in the tree, and the tab has nothing else to collect.
    }
}
