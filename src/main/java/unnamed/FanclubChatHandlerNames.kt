package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.transition.TransitionManager
import org.json.JSONObject
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.util.showErrorToast

/*
 * The names the fan club chat's handler (FanclubChatHandler) calls that no other file of the tree holds, written
 * from its lines.
 */

/** Kinds 0 and 16 animate a view's showing or hiding: androidx.transition's Transition, Slide and its delayed start. */
typealias BaseTransition = androidx.transition.Transition
typealias SlideTransition = androidx.transition.Slide

object DelayedTransitions {
    @JvmStatic
    fun begin(sceneRoot: ViewGroup, transition: BaseTransition) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}

/** A row of the message menu (kind 5): its label and what a tap does. */
typealias BottomSheetMenuItem = Pair<String, () -> Unit>

/**
 * Which of the handler's branches a message kind takes (kind 4 asks for the fan club's entry again on 1 and 2, kind 6
 * opens the sender's board on 3). GUESS: a new movie or image is new limited content, which the entry answer
 * carries (ApiResponseCallback kind 5 fills the contents grid from it); a new member's line opens the member's board.
 */
object FanclubMessageKindMappings {
    @JvmField
    val `$SwitchMap$tv$quasalia$service$data$fanclub$FanclubMessage$Kind` = IntArray(FanclubMessage.Kind.values().size).also {
        it[FanclubMessage.Kind.MOVIE_NEW.ordinal] = 1
        it[FanclubMessage.Kind.IMAGE_NEW.ordinal] = 2
        it[FanclubMessage.Kind.MEMBER_NEW.ordinal] = 3
    }
}

/**
 * A message's actions: kind 0 puts the send's answer in place of its pending copy (kind 2, through the screen's
 * delayedHandler), kind 1 copies its text, kind 2 sends the user's failed message again (GUESS: the handler offers it
 * only on the user's own failed message, "retry-style"; its label's resource is named fanclub_message_menu_report), kind 3 deletes it
 * (POST /v4/fanclub/{id}/messages/delete with message_id, as SwitchLambda kind 22 asks) and takes it off the list.
 */
class FanclubMessageAction(private val activity: FanclubChatActivity, private val message: FanclubMessage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.binding.chatList.updateMessage(message)
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, message.body))
            }
            2 -> {
                activity.binding.chatList.removeMessage(message)
                activity.viewModel.sendMessage(activity, message)
            }
            else -> {
                val path = ApiPaths.build(message.fanclubId, "/v4/fanclub/", "/messages/delete")
                val body = okhttp3.FormBody.Builder().add("message_id", message.id.toString()).build()
                ApiClient2(activity).post(path, body, object : ResultCallback6<Any?> {
                    override fun onSuccess(result: Any?) {
                        activity.binding.chatList.removeMessage(message)
                    }

                    override fun onError(error: ApiError) {
                        activity.showErrorToast(error.message)
                    }
                })
            }
        }
    }
}

/** A failed load of another user's board (kind 6) shows the error toast. */
class ChatActivityCallback(private val activity: FanclubChatActivity, private val kind: Int) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        activity.showErrorToast(R.string.common_error_message)
    }
}

/** Kind 14's answer: a failed request, whose error the view model reads for its message. */
typealias CallbackResult = tv.quasalia.service.KtApiError

val CallbackResult.payload: tv.quasalia.service.ApiError get() = error

/** Kind 15's page of messages: the id it was asked from (0: the newest page) and its messages. */
typealias MessagePage = tv.quasalia.service.MessageBatch

val MessagePage.requestCursor: Long get() = lastId

/** Kind 15 puts a loaded page before the newer messages it did not cover. */
object ListUtils {
    @JvmStatic
    fun <T> concat(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}

/** A profile dialog the chat has open: kind 10 shows a failed action's message in it. */
interface ChatProfileDialog {
    fun postErrorMessage(message: String?)
}
