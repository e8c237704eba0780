package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/*
 * The names SuspendingEventLauncher (the offerwall view model's event sends, MessageViewModel.loadData) uses in
 * its compiled form: the scope it runs in, the view model's event channel, the two events, and the result checks
 * of a compiled suspend step (its channel send in the step's continuation is SuspendCallForms' send).
 */

/** The scope a launched suspend block runs in. */
typealias CoroutineHost = CoroutineScope

/** A view model's event channel (MessageViewModel.eventChannel), which its screen collects. */
typealias EventSender = Channel<Any?>

/** The event that asks the offerwall screen to open (MessageViewModel.loadData). */
object OpenEvent

/** The event that asks the offerwall screen to close. */
object CloseEvent

/** A compiled suspend step's check of the value it was resumed with: a failure is thrown. */
fun checkResult(result: Any?) = ViewUtils2.throwIfFailure(result)

/** A compiled suspend step resumed in a state it cannot be in. */
fun failState(message: String): Nothing = throw IllegalStateException(message)
