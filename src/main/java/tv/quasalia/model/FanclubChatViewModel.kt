/*
 * Holds the state of a fan club chat screen and the network calls behind it. ChatBindings exposes
 * data-binding properties through the bindable delegate. Its send click builds a local message
 * that sendMessage posts to pendingMessage before the request and to resultMessage after it, as
 * SENT or FAILED. loadNewMessage fetches one message by id on a coroutine under loadJobs and posts
 * it to retryMessage. Both paths share messageIds, a ten-entry window guarded by synchronized, and
 * loads run one at a time under mutex.
 */
package tv.quasalia.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import android.databinding.BaseObservable
import android.view.View
import android.view.inputmethod.InputMethodManager

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONObject

import tv.quasalia.android.R
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.service.data.fanclub.FanclubMember
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.service.data.fanclub.STATUS
import tv.quasalia.util.DistinctLiveData
import tv.quasalia.util.bgModel
import tv.quasalia.util.distinct
import tv.quasalia.util.getDp
import tv.quasalia.util.map
import tv.quasalia.util.sideEffect
import tv.quasalia.util.waitUntil

/**
 * Property delegate that stores a value, notifies the given binding [ids] on the owning
 * [BaseObservable] whenever the value is set, and then passes the new value to [onChange].
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun <T> bindable(
    vararg ids: Int,
    noinline onChange: ((T) -> Unit)? = null,
    initial: T
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var value: T = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    // Every set notifies, even when the new value equals the old one, and the notifications go out
    // before onChange runs; if the owner is not a BaseObservable, only the stored value and
    // onChange apply.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        (thisRef as? BaseObservable)?.let { observable ->
            for (id in ids) {
                observable.notifyPropertyChanged(id)
            }
        }
        onChange?.invoke(value)
    }
}

/**
 * Error texts, counters and message events are LiveData for the screen to observe. user must be
 * assigned before a send, since reading an unset lateinit throws, and enterInfo must be set too,
 * because sendMessage returns at once without a fan club id.
 */
class FanclubChatViewModel : ViewModel() {

    interface ChatListener : CommentInputHandler.UserActionHandler {


        fun onBack()

        fun onLoadMore()

        fun onAvatarTap()

        fun onMemberTap()

        /**
         * インプットフォーカスイベントを受信する
         */
        fun onInputFocus()


        val resultMessages: MutableLiveData<FanclubMessage>


        val pendingMessages: MutableLiveData<FanclubMessage>
    }

    inner class ChatBindings : BaseObservable() {

        /**
         * Starts true, so the bound view shows as loading until something sets it false.
         */
        var loading: Boolean by bindable(223, initial = true)

        val sendButtonBg = bgModel {
            cornerRadius(getDp(3))
            backgroundColor(0xfff6f6f6.toInt())
            border(getDp(1), 0xffdfdfdf.toInt())
        }

        fun View.onSendClick() {
            // A null editor sends nothing. Over 500 characters only the error text is set and the
            // second check skips the send, so 501 characters shows the error while 500 sends; an
            // empty text does neither.
            editorContent?.let { editorContent ->
                if (editorContent.length > 500) {
                    // apiErrorMessage is assigned with setValue, so this click has to run on the
                    // main thread.
                    apiErrorMessage.value = context.getString(
                        R.string.fanclub_error_message_too_long,
                        500
                    )
                }

                if (editorContent.isNotEmpty() && editorContent.length <= 500) {
                    // The local copy has id -1 and status LOADING. created is in seconds and
                    // insertId is the negated milliseconds, so at 5_000_123 ms created is 5000 and
                    // insertId is -5000123.
                    sendMessage(
                        context, FanclubMessage(
                            id = -1,
                            fanclubId = enterInfo?.fanclub?.id ?: -1,
                            member = FanclubMember(user),
                            created = System.currentTimeMillis() / 1000,
                            role = enterInfo?.role ?: Fanclub.Role.MEMBER,
                            kind = FanclubMessage.Kind.MESSAGE,
                            status = STATUS.LOADING,
                            body = editorContent,
                            insertId = System.currentTimeMillis() * -1
                        )
                    )
                    // Clearing through the property runs its onChange, so unreadCount is posted as
                    // 0 after a send.
                    this@ChatBindings.editorContent = null

                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        fun onInputFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                listener?.onInputFocus()
            }
        }


        fun onAvatarClick(view: View) {
            listener?.onAvatarTap()
        }

        fun onMemberClick(view: View) {
            listener?.onMemberTap()
        }


        /**
         * Filled by the connected chain below with each non-null draftText value.
         */
        var messageHeaderDate: String? by bindable<String?>(263, initial = null)

        var activityTitle: String? by bindable<String?>(208, initial = null)

        val bannerBg = bgModel {
            backgroundColor(0xaae1e1e1.toInt())
            cornerRadius(getDp(8))
        }

        val footerBg = bgModel {
            border(getDp(1), 0xffededed.toInt())
            cornerRadius(getDp(16))
        }

        val inputBg = bgModel {
            border(getDp(1), 0xffededed.toInt())
            cornerRadius(getDp(16))
        }


        var newMessageCount: Int by bindable(64, initial = 0)

        /**
         * Each edit posts the text length, or 0 for null, to unreadCount.
         */
        var editorContent: String? by bindable<String?>(59, onChange = { t: String? ->
            unreadCount.postValue(
                t?.length ?: 0
            )
        }, initial = null)

        fun View.onCloseClick() {
            listener?.onBack()
        }
    }

    data class Notice(val title: String?, val content: String?)

    lateinit var user: User
    var listener: ChatListener? = null

    /** Whether the oldest message is loaded (the chat list then shows the oldest day's line). */
    val endOfCursor = MutableLiveData(false)

    /** Whether the chat shows the newest messages (the chat list then keeps to the newest). */
    val isReady = MutableLiveData(true)

    /** The message rows' avatar tap. */
    var messageListener: unnamed.UserSelectListener? = null


    /**
     * Setting it also updates the bound title, which becomes null when the info or its fanclub is
     * null.
     */
    var enterInfo: FanclubEnterInfo? = null
        set(t) {
            field = t
            bindings.activityTitle = t?.fanclub?.name
        }

    val pendingMessage = MutableLiveData<FanclubMessage>()
    val resultMessage = MutableLiveData<FanclubMessage>()
    val retryMessage = MutableLiveData<FanclubMessage>()

    val lastMessageId = MutableLiveData<Long>()
    val messageReceived = MutableLiveData<FanclubMessage>()
    val messageUpdated = MutableLiveData<FanclubMessage>()

    val bindings = ChatBindings()

    var loading = MutableLiveData<Boolean>()
        private set
    var apiErrorMessage = MutableLiveData<String>()
        private set
    var loadErrorMessage = MutableLiveData<String>()
        private set

    var notice = MutableLiveData<Notice>()
        private set
    var draftText = MutableLiveData<String>()
        private set
    val newMessageCount = MutableLiveData<Int>()
    val unreadCount = MutableLiveData<Int>()

    val canSend = MutableLiveData<Boolean>().apply {
        value = true
    }

    /**
     * draftText passes through distinct and each non-null value is copied into messageHeaderDate.
     * The result is then mapped to whether a value is present and deduplicated again, so observers
     * only see changes between true and false.
     */
    var connected: DistinctLiveData<Boolean> = draftText.distinct()
        .sideEffect {
            if (it != null) bindings.messageHeaderDate = it
        }
        .map { it != null }
        .distinct()
        private set

    // Ids of recently handled messages (at most 10), used to skip duplicates
    private val messageIds = mutableListOf<Long>()
    /**
     * Serializes loadNewMessage: a load holds the lock until its request callback is done, so a
     * later load checks messageIds only after the earlier one has recorded its id.
     */
    private val mutex = Mutex()
    /**
     * Parent of every load coroutine. As a SupervisorJob, one failed load does not cancel the
     * others, and cancelling it in onCleared stops all loads still waiting.
     */
    private val loadJobs = SupervisorJob()

    override fun onCleared() {
        loadJobs.cancel()
        super.onCleared()
    }

    /**
     * Uses the "ja" string of the error body's "message" object. A null error, null body, missing
     * object or unparsable JSON all give defaultMessage, and postValue lets callbacks call it from
     * any thread.
     */
    fun postApiError(e: ApiError?, defaultMessage: String) {
        apiErrorMessage.postValue(
            try {
                e?.readBody()?.let { JSONObject(it) }?.optJSONObject("message")?.optString(
                    "ja"
                )
                    ?: defaultMessage
            } catch (e: Exception) {
                defaultMessage
            }
        )
    }

    /**
     * Reads the body the same way as postApiError, but posts to loadErrorMessage so load failures
     * reach the screen apart from send failures.
     */
    fun postLoadError(e: ApiError?, defaultMessage: String) {
        loadErrorMessage.postValue(
            try {
                e?.readBody()?.let { JSONObject(it) }?.optJSONObject("message")?.optString(
                    "ja"
                )
                    ?: defaultMessage
            } catch (e: Exception) {
                defaultMessage
            }
        )
    }


    /**
     * Uses setValue, so it must be called on the main thread; clearing both message events keeps a
     * new observer from receiving the last pending or result message again.
     */
    fun resetState() {
        pendingMessage.value = null
        resultMessage.value = null
        bindings.newMessageCount = 0
    }

    fun incrementNewMessageCount() {
        // Goes through the bindable setter, so each increment notifies the bound view.
        bindings.newMessageCount++
    }

    fun resetNewMessageCount() {
        bindings.newMessageCount = 0
    }

    fun sendMessage(context: Context, message: FanclubMessage) {
        // Without a fan club id the message is dropped before it is posted as pending.
        val fanclubId = enterInfo?.fanclub?.id ?: return
        // Posted before the request so the row shows as LOADING while the request is in flight.
        pendingMessage.postValue(message)

        ApiRequest(context).sendFanclubMessage(
            fanclubId,
            message.body, object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    // A null result yields a FAILED copy. Otherwise the server id is checked
                    // against messageIds: a known id yields FAILED, while a new one is recorded
                    // and the copy takes the server id and created time with status SENT.
                    val resultMessage = result?.let {
                        val id = it.optLong("id")
                        synchronized(messageIds) {
                        if (messageIds.contains(id)) {
                            message.copy(status = STATUS.FAILED)
                        } else {
                            messageIds.add(id)
                            // Keeps the window at ten entries by dropping the oldest, so the
                            // eleventh add removes index 0.
                            while (messageIds.size > 10) {
                                messageIds.removeAt(0)
                            }
                            message.copy(
                                id = id,
                                created = it.optLong("created"),
                                status = STATUS.SENT
                            )
                        }
                        }
                    } ?: message.copy(status = STATUS.FAILED)

                    this@FanclubChatViewModel.resultMessage.postValue(resultMessage)
                }

                // Posts both an error text and a FAILED copy, so the pending row is resolved on
                // failure as well.
                override fun onError(e: ApiError) {
                    postApiError(e, context.getString(R.string.network_failed))
                    this@FanclubChatViewModel.resultMessage.postValue(
                        message.copy(
                            status = STATUS.FAILED
                        )
                    )
                }
            })
    }

    fun loadNewMessage(
        context: Context,
        fanclubId: Long,
        since: Long
    ) {
        GlobalScope.launch(loadJobs) {
            mutex.withLock {
                // A since id already in messageIds, whether from a send or an earlier load, skips
                // the request entirely.
                if (!synchronized(messageIds) { messageIds.contains(since) }) {
                    // Runs the request in a child job and waits until its callback has finished
                    val job = launch {
                        var done = false
                        ApiRequest(context).loadFanclubMessage(
                            fanclubId, since, object :
                                ApiCallback<JSONObject> {
                                // A non-null result records since in the window and posts the
                                // parsed message to retryMessage; a null result only posts the
                                // connection error. Every branch sets done so the wait can end.
                                override fun onSuccess(result: JSONObject?) {
                                    result?.let {
                                        synchronized(messageIds) {
                                            messageIds.add(since)
                                            while (messageIds.size > 10) {
                                                messageIds.removeAt(0)
                                            }
                                        }
                                        retryMessage.postValue(FanclubMessage(it))
                                        done = true
                                    } ?: run {
                                        postLoadError(
                                            null, context.getString(
                                                R.string.fanclub_message_connect_error
                                            )
                                        )
                                        done = true
                                    }
                                }

                                override fun onError(e: ApiError) {
                                    // Logs the error, then posts the server's own text from the
                                    // body or else the connection error text.
                                    timber.log.Timber.e(e, null)
                                    postLoadError(
                                        e, context.getString(
                                            R.string.fanclub_message_connect_error
                                        )
                                    )
                                    done = true
                                }
                            })
                        waitUntil { done }
                    }
                    job.join()
                }
            }
        }
    }

    companion object
}
