package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.directmessage.DirectMessageBackground
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo
import tv.quasalia.service.data.directmessage.ThanksMessageSentUsers
import tv.quasalia.service.data.directmessage.ThanksMessageCreateOption
import tv.quasalia.util.JsonUtils
import tv.quasalia.viewmodel.directmessage.DirectMessageUser
import kotlin.coroutines.resume

/*
 * The direct message create/thanks sheet's names that DirectMessageCreateViewModel uses and no file of the tree holds,
 * written from it in their plainest working form.
 */

/** The sheet's state (the knot's ReceiverLambda names it DirectMessageCreateState; the first commit's view model says MessageUiState, which MessageViewModel uses for another class): the partner, the coins, the designs and prices offered, the message and what is picked. */
data class DirectMessageCreateState(
    val user: DirectMessageUser,
    val myCoin: MyCoin,
    val backgrounds: DirectMessageCreateOptions,
    val isThanksMode: Boolean,
    val isLimited: Boolean,
    val message: String?,
    val selectedPriceIndex: Int,
    val selectedBackgroundId: Long,
    val sendState: Any,
) {
    /** The picked design: the one with selectedBackgroundId, else the first offered, else the plain one (design 0). */
    val background: DirectMessageBackground
        get() = backgrounds.backgroundOptions.firstOrNull { it.id == selectedBackgroundId }
            ?: backgrounds.backgroundOptions.firstOrNull()
            ?: DirectMessageBackground(0, "", "", "", "", "", "", "")

    /** The picked design (the sheet saves its id). */
    val selectedBackground: DirectMessageBackground get() = background

    /** A thanks message, a paid one when the picked price is above 0, else a free one. */
    fun type(): DirectMessageType {
        if (isThanksMode) return DirectMessageType.Thanks
        val price = backgrounds.priceOptions.getOrNull(selectedPriceIndex) ?: 0
        return if (price > 0) DirectMessageType.Billed(price) else DirectMessageType.Free
    }
}

/** The sheet's state as its screen reads it (the view model's uiStateFlow; source is the writable state). */
class ReadOnlyState(val source: StateFlow<DirectMessageCreateState>) : StateFlow<DirectMessageCreateState> by source

/** The partner's id the messages go to. */
val DirectMessageUser.relationshipId: Long get() = id

/** Nothing is being sent. */
data object SendIdle

/** A send failed: the server's message, if it gave one. */
data class SendFailed(val message: String?) : DirectMessageCreateEvent

/** The thanks messages went to these users. */
data class SentThanks(val users: ThanksMessageSentUsers) : DirectMessageCreateEvent

/** The send is done: the sheet closes (ViewEventCollector kind 12 dismisses it). */
data object DismissError : DirectMessageCreateEvent

/** The server's message in a failed call's body, else the exception's. */
fun ApiError.displayMessage(): String? = JsonUtils.extractErrorMessageIfExist(readBody(), message)

/** A failure reported as the other callers report theirs (ErrorReporter). */
fun logError(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)

/** The sheet's other repository (the view model's repository), over the app's client. */
class VideoController(val client: ApiClient2) {
    /**
     * What the sheet offers: GET /v5/direct_message/create/options (designs and prices), or for thanks
     * GET /v5/direct_message/thanks/create/options (one design, no price), as OptionsCallback parses them.
     */
    suspend fun createOptions(thanks: Boolean): Result<DirectMessageCreateOptions> {
        val path = if (thanks) "/v5/direct_message/thanks/create/options" else "/v5/direct_message/create/options"
        val parsed = suspendCancellableCoroutine<Any?> { continuation ->
            client.execute(ApiClient2.buildApiUrl(path), OptionsCallback(continuation, Pair(client, null), if (thanks) 1 else 0))
        } as Result<*>
        return parsed.map { options ->
            if (options is ThanksMessageCreateOption) DirectMessageCreateOptions(listOf(options.backgroundOption), emptyList())
            else options as DirectMessageCreateOptions
        }
    }
}

/** The sheet's sends (the view model's repositoryCallbacks). */
class PlaylistController(val client: ApiClient2) {
    /** A message to userId in design backgroundId, paid with price coins when given (POST .../message/create). */
    suspend fun createDirectMessage(userId: Long, backgroundId: Long, price: Int?, message: String?): Result<NewDirectMessageInfo> {
        val form = FormBody.Builder().add("design_id", backgroundId.toString())
        price?.let { form.add("paid_coin", it.toString()) }
        message?.let { form.add("body", it) }
        return send("/v5/direct_message/$userId/message/create", form.build()).map { json ->
            NewDirectMessageInfo(directMessageOf(json.optJSONObject("message") ?: json), json.optInt("remaining_free_messages"))
        }
    }

    /** Thanks to the users of a live session (the path and user_ids[] as CoroutineTask2 sends them). */
    suspend fun sendThanksMessages(threadId: Long, userIds: List<Long>, message: String?): Result<ThanksMessageSentUsers> {
        val form = FormBody.Builder()
        userIds.forEach { form.add("user_ids[]", it.toString()) }
        message?.let { form.add("body", it) }
        return send("/v5/direct_message/session/$threadId/thanks/create", form.build()).map { json ->
            val ids = json.optJSONArray("sent_user_ids")
            ThanksMessageSentUsers((0 until (ids?.length() ?: 0)).map { ids!!.getLong(it) })
        }
    }

    private suspend fun send(path: String, form: FormBody): Result<JSONObject> = suspendCancellableCoroutine { continuation ->
        client.post(ApiClient2.buildApiUrl(path), form, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as JSONObject))
            override fun onError(error: ApiError?) =
                continuation.resume(Result.failure(error ?: IllegalStateException("direct message send failed: $path")))
        })
    }
}
