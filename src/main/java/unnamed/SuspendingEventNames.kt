package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/*
 * The names SuspendingEventLauncher (the offerwall view model's event sends, MessageViewModel.loadData) uses in
 * its compiled form: the scope it runs in, the view model's event channel, the two events, and the result checks
 * of a compiled suspend step.
 */

/** The scope a launched suspend block runs in. */
typealias CoroutineHost = CoroutineScope

/** A view model's event channel (MessageViewModel.eventChannel), which its screen collects. */
typealias EventSender = Channel<Any?>

/** The event that asks the offerwall screen to open (MessageViewModel.loadData). */
object OpenEvent

/** The event that asks the offerwall screen to close. */
object CloseEvent

/**
 * The channel's suspending send as a compiled step calls it: with the step as its continuation. Answers
 * COROUTINE_SUSPENDED when the send suspends (the step is resumed once it is delivered), else Unit.
 */
fun <E> SendChannel<E>.send(element: E, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return suspend { send(element) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A compiled suspend step's check of the value it was resumed with: a failure is thrown. */
fun checkResult(result: Any?) = ViewUtils2.throwIfFailure(result)

/** A compiled suspend step resumed in a state it cannot be in. */
fun failState(message: String): Nothing = throw IllegalStateException(message)
