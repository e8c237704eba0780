package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/** kotlinx.coroutines' Job helpers under their shrunk name (UiEventCollector kinds 0 and 1). */
object JobHelpers {
    /** The context's job; a context without one is an error. */
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context[Job] ?: error("Current context doesn't contain Job in it: $context")

    /** [handler] runs when [job] completes (or, with [onCancelling], starts cancelling); at once if it already has. */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)
}

/** runInterruptible's blocking block. */
typealias BlockingCall = Function0<Any?>

/** A lifecycle-bound coroutine scope that observes its lifecycle (androidx's LifecycleCoroutineScopeImpl; kind 1 registers it). */
interface LifecycleScopeController : androidx.lifecycle.LifecycleObserver {
    val lifecycle: androidx.lifecycle.Lifecycle
}

typealias LifecycleStage = androidx.lifecycle.Lifecycle.State

/** The lifecycle's state, as kind 1 asks for it. */
fun androidx.lifecycle.Lifecycle.currentState(): androidx.lifecycle.Lifecycle.State = currentState
