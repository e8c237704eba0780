package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.CoroutineContext

/** Event flows made in their default-arguments form (MutableSharedFlow with a default mask). */
object EventFlows {
    /** A MutableSharedFlow; mask bit 1 set means [replay] takes its default, 0. */
    fun create(replay: Int, mask: Int, marker: Any?): MutableSharedFlow<Any> =
        MutableSharedFlow(replay = if (mask and 1 != 0) 0 else replay)
}

/** Coroutine contexts shared by the app's receivers. */
object CoroutineContexts {
    /** The shared background pool. */
    val shared: CoroutineContext get() = Dispatchers.Default
}

/** A scope on [context] (CoroutineScope(context)). */
fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/** Starts [block] in this scope (launch with the default context and start). */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
