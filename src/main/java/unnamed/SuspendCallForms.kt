@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/*
 * The compiled form of kotlinx.coroutines' suspend calls, as the merged suspend lambdas' own state
 * machines make them: the call with the lambda itself as the continuation. Each runs the library's
 * suspend member in that continuation and answers its value, or COROUTINE_SUSPENDED when it
 * suspended (the continuation is then resumed with the value).
 */

/** Flow.collect(collector) in the given continuation. */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** FlowCollector.emit(value) (a MutableSharedFlow's too) in the given continuation. */
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** SendChannel.send(element) in the given continuation. */
fun <E> SendChannel<E>.send(element: E, continuation: Continuation<*>): Any? =
    (suspend { send(element) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** A channel's send under the name some lambdas call it (Channel.emit). */
fun <E> Channel<E>.emit(element: E, continuation: Continuation<*>): Any? =
    (suspend { send(element) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** ReceiveChannel.receive() in the given continuation. */
fun <E> ReceiveChannel<E>.receive(continuation: Continuation<*>): Any? =
    (suspend { receive() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<E>)

/** Deferred.await() in the given continuation. */
fun <T> Deferred<T>.await(continuation: Continuation<*>): Any? =
    (suspend { await() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

/**
 * A kotlinx.coroutines Mutex as the merged suspend lambdas take and release it: lock answers
 * COROUTINE_SUSPENDED when it has to wait (the continuation is resumed once the lock is held),
 * unlock releases it.
 */
class MutexLock(@JvmField val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()) {
    fun lock(continuation: Continuation<*>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** The lambdas' name for the held lock. */
typealias LockLike = MutexLock

/** kotlinx.coroutines' coroutineScope in its compiled form: [block] is a (CoroutineScope, Continuation) lambda. */
object ScopeHelpers {
    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<*>): Any? {
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.coroutineScope(body) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** kotlinx.coroutines' withTimeoutOrNull in its compiled form. */
object Timeouts {
    @JvmStatic
    fun withTimeoutOrNull(timeMillis: Long, block: Any, continuation: Continuation<*>): Any? {
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.withTimeoutOrNull(timeMillis, body) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** kotlinx.coroutines.flow's operators in their compiled form (FlowKt). */
object StdHelpers {
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** collectLatest(action): [action] is a (value, Continuation) lambda. */
    @JvmStatic
    fun <T> collectLatest(flow: Flow<T>, action: Any, continuation: Continuation<*>): Any? {
        val body = action as suspend (T) -> Unit
        return (suspend { flow.collectLatest(body) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** first(predicate): [predicate] is a (value, Continuation) lambda answering a Boolean. */
    @JvmStatic
    fun <T> first(flow: Flow<T>, predicate: Any, continuation: Continuation<*>): Any? {
        val body = predicate as suspend (T) -> Boolean
        return (suspend { flow.first(body) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
    }
}

/** The lambdas' names for kotlinx.coroutines' flow types (shareIn's sharing loop takes them). */
typealias DataFlow = Flow<Any?>
typealias SharedEmitter = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
typealias ShareStrategy = kotlinx.coroutines.flow.SharingStarted
typealias ShareCommand = kotlinx.coroutines.flow.SharingCommand

/** The lambdas' names for plain function values. */
typealias NoArgBlock = Function0<Any?>
typealias SingleArgBlock = Function1<Any?, Any?>

/** SharingStarted's strategies under the lambdas' names. */
object ShareStrategies {
    @JvmField val EAGER: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Eagerly
    @JvmField val LAZY: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Lazily
}

/**
 * shareIn's lazy start condition (the subscription count's first value above zero), as the
 * sharing loop (CoroutineWorker2 kind 15) hands it to first: a (count, Continuation) lambda that
 * answers at once.
 */
class PositiveCountPredicate(private val arity: Int, private val completion: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Continuation<*>, Any?> {
    override fun invoke(count: Any?, continuation: Continuation<*>): Any? = (count as Int) > 0
}
