/*
 * Logs a content exposure, then a heartbeat about every 60 seconds, and a leave log when the
 * coroutine is cancelled or fails. The loop never ends on its own, so the leave log is written
 * only on an exception. invoke delegates to run, so the object can be launched as a scope block.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import tv.quasalia.service.log.ContentDetailExposeLog
import tv.quasalia.service.log.ContentLeaveLog
import tv.quasalia.service.log.HeartbeatLog

class HeartbeatLogger(private val contentId: Long, private val relatedId: Long) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the live entry starts it on a scope (its continuation is the scope's). */
    @Suppress("UNUSED_PARAMETER")
    constructor(contentId: Long, relatedId: Long, continuation: kotlin.coroutines.Continuation<*>?) : this(contentId, relatedId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val startTime = SystemClock.elapsedRealtime()
        AnalyticsLogger.log(ContentDetailExposeLog(contentId.toString(), relatedId.toString()))
        try {
            delay(60000L)
            while (true) {
                // intervalPlayDuration is measured from start, not from the last beat, so the
                // third heartbeat at about 180 s reports about 180000 ms.
                AnalyticsLogger.log(HeartbeatLog(contentId.toString(), relatedId.toString(), 60000L, intervalPlayDuration = (SystemClock.elapsedRealtime() - startTime)))
                delay(60000L)
            }
        } catch (e: Throwable) {
            AnalyticsLogger.log(ContentLeaveLog(contentId.toString(), relatedId.toString(), (SystemClock.elapsedRealtime() - startTime)))
            // Rethrowing keeps cancellation and failures propagating after the leave log.
            throw e
        }
    }
}
