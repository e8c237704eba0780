package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.App
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.DirectMessageStatus
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo

/**
 * What RemoteMessageHandler (the direct message push's coroutine) calls: SharedComposeUtils.parseDirectMessage,
 * a member of that merged class, which stays out of the build (its Compose parts are under shrunk names).
 */
object DirectMessagePushParser {
    /** A pushed direct message from its data fields (all strings), or null when a needed field is missing. */
    @JvmStatic
    fun parseDirectMessage(dmMap: Map<*, *>): DirectMessage? {
        val id = (dmMap["id"] as String?)?.toLongOrNull() ?: return null
        val userId = (dmMap["user_id"] as String?)?.toLongOrNull() ?: return null
        val paidCoin =
            (dmMap["paid_coin"] as String?)?.toIntOrNull()
        val body = (dmMap["body"] as String?) ?: return null
        val backgroundImageUrl = (dmMap["background_image_url"] as String?) ?: return null
        val headerImageUrl = (dmMap["header_image_url"] as String?) ?: return null
        val footerImageUrl = (dmMap["footer_image_url"] as String?) ?: return null
        val fontColor = (dmMap["font_color"] as String?) ?: return null
        val detailsButtonColor = (dmMap["details_button_color"] as String?) ?: return null
        val createdMillis = (dmMap["created"] as String?)?.toLongOrNull() ?: return null
        val deletionReason =
            (dmMap["deletion_reason_kind"] as String?)?.toIntOrNull()
                ?: DirectMessageStatus.NORMAL.value

        return DirectMessage(
            id,
            userId,
            body,
            paidCoin,
            backgroundImageUrl,
            headerImageUrl,
            footerImageUrl,
            fontColor,
            detailsButtonColor,
            createdMillis,
            false,
            deletionReason,
        )
    }
}

/**
 * The push's hand-over to the app's flows (SuspendTaskLambda's kinds 10 and 12; that merged class can't come in):
 * kind 10 emits a pushed [DirectMessage] into App.directMessageFlow, kind 12 a [NewDirectMessageInfo] into
 * App.newDirectMessageFlow.
 */
class AppFlowEmitTask(
    private val app: App,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            when (kind) {
                10 -> app.directMessageFlow.emit(value as DirectMessage)
                else -> app.newDirectMessageFlow.emit(value as NewDirectMessageInfo)
            }
        }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
