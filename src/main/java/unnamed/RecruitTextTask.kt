package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** What the recruit dialog's request tells its screen: the text, or the failure's message. */
sealed class RecruitEvent {
    data class SuccessEvent(val text: String) : RecruitEvent()
    /** The server refused the request (status 400 to 499); [message] is its answer. */
    data class ClientErrorEvent(val message: String?) : RecruitEvent()
    /** Any other failure; [message] is the server's answer when there was one. */
    data class ErrorEvent(val message: String?) : RecruitEvent()
}

/**
 * The recruit dialog's request (MultiCaseSuspendLambda2 kind 22, started by its recruit button):
 * fetches the text for the holder's id from its source and sends the outcome on the holder's
 * channel.
 */
object RecruitTextTask {
    @JvmStatic
    fun of(holder: StateFlowHolder): suspend CoroutineScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val events = holder.channel as Channel<Any?>
        val outcome = holder.serviceHeaderRequest.fetch(holder.timestamp)
        if (outcome !is FailedResult) {
            events.send(RecruitEvent.SuccessEvent(outcome as String))
        } else {
            val error = outcome.exception as Exception
            Logger.logError(error, null)
            // Only an ApiError carries the server's answer. Status 400 to 499 is a client error,
            // so 404 is one; any other status, such as 500, and any other exception is an error.
            if (error is ApiError && error.statusCode() in 400..499) {
                events.send(RecruitEvent.ClientErrorEvent(error.body))
            } else {
                events.send(RecruitEvent.ErrorEvent((error as? ApiError)?.body))
            }
        }
    }
}
