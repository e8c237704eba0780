package tv.quasalia.android

import tv.quasalia.service.FanclubChatApiOrigin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.model.FanclubChatViewModel
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.dismissSpinner
import tv.quasalia.util.showSpinner
import tv.quasalia.service.ApiRequest
import unnamed.ApiCallback
import unnamed.AuthTokenStore
import unnamed.FanclubChatBinding
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.FanclubChatCompanion
import unnamed.FanclubChatHandler
import unnamed.FanclubChatLauncher

/**
 * A fanclub's chat (route fc/<id>), opened with the member's FanclubEnterInfo ("fanclub_enter_info")
 * and a message to put in the input ("preset_message"); both are kept in [bundler] across restarts.
 *
 * Written ahead of its body, so that its callers can name it: it holds FanclubChatViewModel (the title, the messages
 * sent); its events and menu go through the first commit's FanclubChatHandler; the chat's binding with savedInput
 * and the other delegated properties, and the companion's enter / start (ImageLoadHelper, its merged companion, also
 * `buffer`) come once ImageLoadHelper is in the build.
 */
class FanclubChatActivity : BaseActivity() {

    @JvmField
    val bundler = ActivityBundler()

    /** The chat: its fanclub (the title) and the messages sent. */
    val viewModel: FanclubChatViewModel by viewModels()

    /** The chat's views: its messages, the input and the send button. */
    lateinit var binding: FanclubChatBinding

    /** The entry the chat was opened with (FanclubChatHandler's refetch and menu kinds read its fanclub). */
    val fanclubInfo2: FanclubEnterInfo get() = viewModel.enterInfo!!

    /** Runs a message's action once the main thread is free (FanclubChatHandler kind 2: a send's answer). */
    @JvmField
    val delayedHandler: (() -> Unit) -> Unit = { action -> window.decorView.post { action() } }

    /** The profile dialog open over the chat, if any (FanclubChatHandler kind 10 shows an error in it). */
    @JvmField
    var userProfileDialog: unnamed.ChatProfileDialog? = null

    /** The share chooser (ViewClickHandler kind 16); the picked target is reported through its pending intent. */
    @JvmField
    val chooserLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundler.recoverFrom(intent, savedInstanceState)
        viewModel.enterInfo = intent.getParcelableExtra("fanclub_enter_info")
        title = viewModel.bindings.activityTitle
        binding = FanclubChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AuthTokenStore.current(this)?.let { viewModel.user = it.user }
        binding.messageInput.setText(intent.getStringExtra("preset_message"))
        // The chat's events go through the first commit's FanclubChatHandler: kind 3 shows the outgoing message,
        // kind 2 puts the send's answer in its place, kind 7 shows an error.
        viewModel.pendingMessage.observe(this) { message -> message?.let { FanclubChatHandler(this, 3).invoke(it) } }
        viewModel.resultMessage.observe(this) { message -> message?.let { FanclubChatHandler(this, 2).invoke(it) } }
        viewModel.apiErrorMessage.observe(this) { message -> message?.let { FanclubChatHandler(this, 7).invoke(it) } }
        viewModel.loadErrorMessage.observe(this) { message -> message?.let { FanclubChatHandler(this, 7).invoke(it) } }
        // Kind 5: a message's long press opens its menu (copy; send again for the user's failed message; delete for
        // its author or the owner).
        binding.chatList.onMessageLongClick = FanclubChatHandler(this, 5)
        // The send goes through the view model's binding: the input is its editor content, cleared once sent.
        binding.sendButton.setOnClickListener { view ->
            viewModel.bindings.editorContent = binding.messageInput.text.toString()
            with(viewModel.bindings) { view.onSendClick() }
            if (viewModel.bindings.editorContent == null) binding.messageInput.setText("")
        }
        loadMessages()
    }

    /**
     * The chat's pages come through FanclubChatApiOrigin, which asks for the page from
     * viewModel.lastMessageId (0: the newest page, GET /v4/fanclub/{id}/messages) while the screen
     * is started; a failed load shows the server's message (apiErrorMessage).
     */
    private fun loadMessages() {
        val fanclubId = viewModel.enterInfo?.fanclub?.id ?: return
        // FanclubChatHandler kind 15: the newest page is merged into the list, an older one goes after it.
        FanclubChatApiOrigin(fanclubId, this).messages.observe(this) { batch -> FanclubChatHandler(this, 15).invoke(batch) }
    }

    override fun onResume() {
        super.onResume()
        // The origin drops its source at each start (-999); the newest page is asked for again.
        viewModel.lastMessageId.value = 0L
    }

    /** The chat's menu: its owner edits the fanclub's profile; everyone in it sees its members. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fanclub_chat, menu)
        menu.findItem(2131361872)?.isVisible = viewModel.enterInfo?.role == Fanclub.Role.OWNER
        return true
    }

    /** The menu's items go to FanclubChatHandler's menu kind (the profile edit and the members). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (viewModel.enterInfo == null || (item.itemId != 2131361872 && item.itemId != 2131361873)) {
            return super.onOptionsItemSelected(item)
        }
        FanclubChatHandler(this, 17).invoke(item.itemId)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    companion object : FanclubChatCompanion() {
        /** The companion under the name that ArchivePlayerLambda and FanclubApiTask use. */
        @JvmField
        val companion: FanclubChatLauncher = this

        @JvmStatic
        @JvmOverloads
        fun createFanclubChatIntent(context: Context, fanclubEnterInfo: Parcelable?, presetMessage: String? = ""): Intent =
            Intent(context, FanclubChatActivity::class.java)
                .putExtra("fanclub_enter_info", fanclubEnterInfo)
                .putExtra("preset_message", presetMessage)

        /**
         * A fanclub chat link's entry check (FanclubChatRoute): with the loading spinner up, asks for
         * the member's entry to fanclub [fanclubId] (GET /v4/fanclub/{id}/enter); a member's answer
         * goes to [onEnter], a refusal (403: the fanclub is for members) to [onNotMember] with the
         * fanclub's id, any other failure to [onError].
         */
        fun showProgressAndObserve(
            activity: FragmentActivity,
            fanclubId: Long,
            onEnter: (FanclubEnterInfo) -> Unit,
            onNotMember: (Long) -> Unit,
            onError: (ApiError?) -> Unit
        ) {
            val spinner = showSpinner(activity, activity.getString(R.string.common_loading))
            ApiClient2(activity).enterFanclub(fanclubId, object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) {
                    dismissSpinner(spinner)
                    onEnter(FanclubEnterInfo(result))
                }

                override fun onError(error: ApiError?) {
                    dismissSpinner(spinner)
                    if (error?.code == 403) onNotMember(fanclubId) else onError.invoke(error)
                }
            })
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fanclubEnterInfo: Parcelable?, presetMessage: String? = ""): Intent =
            createFanclubChatIntent(context, fanclubEnterInfo, presetMessage)

        /**
         * Opens fanclub [fanclubId]'s chat (GroupchatActivity.onUserRemoved): enters it as
         * [showProgressAndObserve] does and hands the chat's intent to [launch]; a failure shows the
         * error toast, a non-member's refusal nothing.
         */
        fun start(activity: FragmentActivity, fanclubId: Long, launch: (Intent) -> Unit) {
            showProgressAndObserve(activity, fanclubId, { launch(createIntent(activity, it)) }, {}, {
                tv.quasalia.util.showErrorToast(activity, R.string.common_error_message)
            })
        }
    }
}
