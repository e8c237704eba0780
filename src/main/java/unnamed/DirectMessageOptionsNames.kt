package unnamed

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellableContinuation
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions
import tv.quasalia.service.data.directmessage.ThanksMessageCreateOption
import kotlin.coroutines.resume

/**
 * The answer to the direct message create options requests (DirectMessageOptionsSuspendLambda), written from that
 * caller: kind 0 parses the create options (design_options, paid_coin_options), any other kind the thanks message's
 * (design); the request resumes with the parsed options, or with the failure.
 */
class OptionsCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val target: Pair<*, *>,
    private val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val type = if (kind == 0) DirectMessageCreateOptions::class.java else ThanksMessageCreateOption::class.java
        val parsed = runCatching {
            Moshi.Builder().let { AppUtils.buildRequest(it, it, type) }.fromJson(result.toString())
                ?: throw ParseException2("data is null")
        }
        continuation.resume(parsed)
    }

    override fun onError(error: ApiError?) {
        continuation.resume(Result.failure<Any>(error ?: IllegalStateException("direct message options request failed")))
    }
}
