/*
 * Opens a group chat for a logged-in user. Without a stored auth token it sends the user to the
 * entrance screen and finishes. Otherwise it reads the group and owner details from intent extras
 * into fields that must be set before use, composes GroupchatScreen with a role derived from the
 * owner id and the user's own id, and shows the view model's events as error toasts while resumed.
 * As a UserActionListener it opens user pages or a fanclub chat. createIntent writes the same
 * extras that onCreate reads.
 */
package tv.quasalia.android.groupchat

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.R
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.showErrorToast
import unnamed.AuthTokenStore
import unnamed.ErrorLogger
import tv.quasalia.model.FanclubSubscriptionViewModel as FanclubSubscribeViewModel
import unnamed.GroupchatScreen
import unnamed.GroupchatSendViewModel
import unnamed.ListenerAdapter
import unnamed.Role
import unnamed.TheOneAndOnlyTheme
import unnamed.UserActionListener

class GroupchatActivity : FragmentActivity(), UserActionListener {

    /**
     * Created lazily on first access, using the factory returned by ListenerAdapter(activity =
     * this).adapt().
     */
    private val viewModel: GroupchatSendViewModel by viewModels {
        ListenerAdapter(activity = this).adapt()
    }

    /**
     * Delegates.notNull fields throw if read before they are assigned; on the missing-token path
     * onCreate returns before setting any of them.
     */
    private var myUserId: Long by Delegates.notNull()
    var groupId: Long by Delegates.notNull()
    private var ownerUserId: Long by Delegates.notNull()
    private var ownerName: String by Delegates.notNull()
    private var isOwnerLowLevel: Boolean by Delegates.notNull()
    private var isPublic: Boolean by Delegates.notNull()
    private var presetMessage: String by Delegates.notNull()

    private val liveProfileViewModel: FanclubSubscribeViewModel by viewModels()

    override fun onUserSelected(user: User) {
        startActivity(UserActivity.intent(this, user.id))
    }

    override fun onTextAction(name: String) {
        // nop
    }

    /**
     * Closes the dialog tagged LiveProfileDialog first; a user with no fanclubs gets only that
     * dismissal, otherwise chat opens for the first fanclub in the list.
     */
    override fun onUserRemoved(user: User) {
        DialogUtils.dismiss(this, "LiveProfileDialog")
        if (user.fanclubs.isEmpty()) {
            return
        }
        // The callback's argument is passed straight to startActivity.
        FanclubChatActivity.start(
            this,
            user.fanclubs[0].id
        ) {
            startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val auth = AuthTokenStore.get(this)
        // Without a token, the entrance screen is brought up with CLEAR_TOP, NEW_TASK and
        // SINGLE_TOP, the error is logged and toasted, and this activity finishes before any field
        // or content is set.
        if (auth == null) {
            val intent =
                Intent(this, EntranceActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            startActivity(intent)

            ErrorLogger.log("apiSession or user is null")
            showErrorToast(this, R.string.login_toast_no_token)
            finish()
            return
        }
        myUserId = auth.userId
        // A missing extra becomes 0, false or an empty string, so even a bare intent assigns every
        // notNull field.
        groupId = intent.getLongExtra("group_id", 0)
        ownerUserId = intent.getLongExtra("owner_user_id", 0)
        ownerName = intent.getStringExtra("owner_user_name") ?: ""
        isOwnerLowLevel = intent.getBooleanExtra("is_owner_low_level", false)
        isPublic = intent.getBooleanExtra("is_public", false)
        // The preset message is only applied on the first launch
        presetMessage = if (savedInstanceState == null) {
            intent.getStringExtra("preset_message") ?: ""
        } else {
            ""
        }

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.GRAY),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.GRAY)
        )

        setContent {
            TheOneAndOnlyTheme {
                GroupchatScreen(
                    ownerUserId = ownerUserId,
                    myRole = Role.from(ownerUserId = ownerUserId, myUserId = myUserId),
                    ownerName = ownerName,
                    isOwnerLowLevel = isOwnerLowLevel,
                    presetMessage = presetMessage
                )
            }
        }

        // Each event becomes an error toast; flowWithLifecycle stops collection below RESUMED and
        // restarts it on resume, so no toast is shown while the screen is paused.
        viewModel.events
            .onEach { showErrorToast(this@GroupchatActivity, it) }
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .launchIn(lifecycleScope)

        // Refresh starts only when the view model already holds a group; with no group yet,
        // onCreate ends here.
        if (viewModel.state.group.value == null) {
            return
        }
        // viewModelScope outlives the activity, so a configuration change does not cancel the
        // refresh.
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }

    companion object {
        /** The group chat's intent, with the extras onCreate reads (AppEventsFlusher.groupchatIntent's body). */
        fun createIntent(
            context: Context,
            groupId: Long,
            ownerUserId: Long,
            ownerName: String,
            isOwnerLowLevel: Boolean,
            isPublic: Boolean,
            presetMessage: String
        ): Intent = Intent(context, GroupchatActivity::class.java)
            .putExtra("group_id", groupId)
            .putExtra("owner_user_id", ownerUserId)
            .putExtra("owner_user_name", ownerName)
            .putExtra("is_owner_low_level", isOwnerLowLevel)
            .putExtra("is_public", isPublic)
            .putExtra("preset_message", presetMessage)
    }
}
