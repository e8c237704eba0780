/*
 * Hosts the direct-message chat screen: DirectMessageChat is drawn in Compose, and
 * DirectMessageEditorDialog opens when the chat view model asks for a reply editor or after a
 * user's fanclub chat is opened. Two fragment results close the activity, so a sent request or a
 * reply ends this screen. The view model's onCreate runs before the content is set, and its event
 * flow is collected only while the activity is resumed.
 */
package tv.quasalia.android.directmessage

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import unnamed.DirectMessageChat
import unnamed.DirectMessageChatViewModel
import unnamed.DirectMessageChatViewModelFactory
import unnamed.DirectMessageEditorDialog
import unnamed.FanclubMembersState
import unnamed.FanclubChatOpener as ImageLoadHelper
import unnamed.event
import unnamed.onCreate
import unnamed.state
import unnamed.UserActionListener

class DirectMessageActivity : FragmentActivity(), UserActionListener {

    val messageViewModel by viewModels<DirectMessageChatViewModel> { DirectMessageChatViewModelFactory(this) }
    private val userViewModel by viewModels<FanclubMembersState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.GRAY))
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the listener goes away when the
        // activity is destroyed; either result key finishes the activity.
        supportFragmentManager.setFragmentResultListener(
            "requestSent", this, { _, _ ->
                finish()
            }
        )
        supportFragmentManager.setFragmentResultListener(
            "reply", this, { _, _ ->
                finish()
            }
        )

        messageViewModel.onCreate()
        setContent {
            DirectMessageChat(this)
        }

        // flowWithLifecycle stops collecting below RESUMED and restarts on each resume, so the
        // editor dialog is never shown while the activity is paused or stopped. Events other than
        // ShowReplyEditor are ignored.
        messageViewModel.event
            .onEach { event ->
                when (event) {
                    is DirectMessageChatViewModel.Event.ShowReplyEditor -> {
                        showMessageEditor()
                    }

                    else -> {}
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .launchIn(lifecycleScope)
    }

    fun showMessageEditor() {
        val data = messageViewModel.uiState.state.value
        // The value sent as isFreeMessage is true whenever freeMessageCount is above zero: a count
        // of 2 gives true, and 0 gives false.
        val isPayment = data.freeMessageCount > 0

        val dialog = DirectMessageEditorDialog().apply {
            arguments = Bundle().apply {
                putBoolean("isFreeMessage", isPayment)
                putParcelable("user", data.user)
                putBoolean("isThanksMessage", false)
            }
        }
        DialogUtils.show(this, dialog, "DirectMessageEditorDialog")
    }

    override fun onTextAction(text: String) {
    }

    override fun onUserSelected(user: User) {
        startActivity(UserActivity.createIntent(this, user.id))
    }

    override fun onUserRemoved(user: User) {
        DialogUtils.dismiss(this, "LiveProfileDialog")

        // Only the first fanclub is used; a user with no fanclubs stops here, after the dialog has
        // been dismissed.
        val fanclub = user.fanclubs.getOrNull(0) ?: return
        ImageLoadHelper.openFanclubChat(FanclubChatActivity, this, fanclub.id) {
            showMessageEditor()
        }
    }
}
