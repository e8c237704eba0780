/*
 * Sends a consume-item request as a suspendable state machine and retries it after a one-second
 * pause when the reply is an AdBonusError with a 4xx status. label records where execution
 * resumes: 0 is a fresh start, 1 waits for the HTTP reply and 2 waits for the delay. attempt and
 * lastResponse carry the retry count and the last failed reply across suspensions. Any other
 * reply, whether a success or another error, is returned at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import unnamed.z0c as ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import unnamed.jb2 as CoroutineSingletons

class ConsumeItemRetry : ContinuationImpl, Function2<Any?, Any?, Any?> {
    var lastResponse: Response? = null
    var attempt: Int = 0
    var label: Int = 0
    val repository: EventRepository
    val itemPurchaseId: Long
    val display: Int

    constructor(eventRepository: EventRepository, j: Long, i: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.repository = eventRepository
        this.itemPurchaseId = j
        this.display = i
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ConsumeItemRetry(this.repository, this.itemPurchaseId, this.display, continuation as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation copies the captured repository, purchase id and display into a new
        // instance bound to the caller's continuation, then runs that instance from label 0.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ConsumeItemRetry).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val obj: Any? = ResultBoxes.valueOf(resumed)
        val current = this.label
        val jb = CoroutineSingletons.COROUTINE_SUSPENDED
        var response: Response?
        var i: Int
        if (current != 0) {
            val previousAttempt: Int
            if (current != 1) {
                if (current != 2) {
                    // A label other than 0, 1 or 2 means the object was resumed before it was
                    // started; after throwIllegalState the method returns null.
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resuming after the delay: the reply saved before suspending is returned if no
                // attempts remain.
                previousAttempt = this.attempt
                response = this.lastResponse
                ResultChecks.throwIfFailure(obj)
            } else {
                previousAttempt = this.attempt
                ResultChecks.throwIfFailure(obj)
                response = obj as Response
                if (response !is AdBonusError) {
                    return response
                }
                val statusCode = response.failure.statusCode()
                // Only statuses 400 to 499 are retried. For example, 404 waits and tries again,
                // while 500 or 399 is returned as is.
                if (400 > statusCode || statusCode >= 500) {
                    return response
                }
                this.lastResponse = response
                this.attempt = previousAttempt
                this.label = 2
                if (DrawableHelper.delay(1000L, this) === jb) {
                    return jb
                }
            }
            // Attempts are numbered 0, 1 and 2, so at most three requests go out, and the third
            // 4xx reply is returned.
            i = previousAttempt + 1
            if (i >= 3) {
                return response
            }
        } else {
            ResultChecks.throwIfFailure(obj)
            i = 0
        }

        // Retries up to three times while the server answers with a 4xx status.
        while (true) {
            // Cleared before each request, so lastResponse holds a value only while a delay is
            // pending.
            this.lastResponse = null
            this.attempt = i
            this.label = 1
            val call = SuspendedCall(1, DrawableHelper.intercepted(this))
            call.initCancellability()
            val client = this.repository.apiClient
            val callback = ResponseCallback2(call, 10)
            val url = ApiClient.url("/v2/item/consume")
            val fields = FieldBuilder(0)
            fields.addQueryParam("item_purchase_id", this.itemPurchaseId.toString())
            fields.addQueryParam("display", this.display.toString())
            client.send(url, fields.buildSnapshot(), callback)
            val output = call.getResult()
            // The call has not finished yet, so the suspended marker is returned; the callback
            // later resumes this object at label 1.
            if (output === jb) {
                break
            }
            response = output as Response
            if (response !is AdBonusError) {
                return response
            }
            val statusCode = response.failure.statusCode()
            if (400 > statusCode || statusCode >= 500) {
                return response
            }
            this.lastResponse = response
            this.attempt = i
            this.label = 2
            // If the delay suspends, execution resumes at label 2 and continues the count from the
            // saved attempt.
            if (DrawableHelper.delay(1000L, this) === jb) {
                break
            }
            i++
            if (i >= 3) {
                return response
            }
        }
        return jb
    }
}
