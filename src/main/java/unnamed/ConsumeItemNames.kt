package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.RequestBody

/*
 * The names ConsumeItemRetry (the item consume at /v2/item/consume, retried on 4xx answers) reads.
 */

/** ResponseCallback2 kind 10's answers to the consume: AdBonusLoaded (the answer), or AdBonusError (its error). */
abstract class Response

/** The consume's error: the request's ApiError, whose status code decides a retry. */
val AdBonusError.failure: ApiError get() = error

/** The continuation's intercepted form, as the request's cancellable wait takes it. */
@Suppress("UNCHECKED_CAST")
fun DrawableHelper.intercepted(continuation: Continuation<*>): Continuation<Any?> =
    (continuation as Continuation<Any?>).intercepted()

/** kotlinx's delay of [millis] for a hand-compiled continuation: COROUTINE_SUSPENDED, then [continuation] resumes. */
@Suppress("UNCHECKED_CAST")
fun DrawableHelper.delay(millis: Long, continuation: Continuation<*>): Any? =
    (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Posts [body] to [url], handing the answer or the error to [callback]. */
fun ApiClient2.send(url: HttpUrl, body: RequestBody, callback: ResultCallback6<*>) = post(url, body, callback)

/**
 * Consumes item purchase [itemPurchaseId] on the server (ConsumeItemRetry on the IO dispatcher): an
 * AdBonusLoaded, or the AdBonusError of the last try (a 4xx answer is tried three times, a second apart).
 */
@Suppress("UNCHECKED_CAST")
suspend fun EventRepository.consumeItem(itemPurchaseId: Long, display: Int): Response =
    withContext(ioDispatcher, ConsumeItemRetry(this, itemPurchaseId, display, null) as suspend CoroutineScope.() -> Any?) as Response
