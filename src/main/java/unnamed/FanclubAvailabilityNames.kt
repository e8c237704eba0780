package unnamed

import okhttp3.HttpUrl

/*
 * Names EventCoroutine's kind 5 uses (whether the user can join a liver's fan club, GET
 * /v4/fanclub/{liver}/available, waited for in the coroutine's scope): the URL, the answer holder,
 * the callback that fills it and the check that it was answered.
 */

/** The API URL prefix + id + suffix on the chosen server (IdPathBuilder.apiUrl). */
fun userUrl(id: Long, prefix: String, suffix: String): HttpUrl = IdPathBuilder.apiUrl(id, prefix, suffix)

/** The answer of a request waited for by polling: [result] once it succeeded, [answered] once it came back either way. */
class AvailabilityHolder {
    @JvmField @Volatile var result: Any? = null
    @JvmField @Volatile var answered: Boolean = false
}

/** Kind 1 stores the availability answer (its JSON) in the holder; a failed request leaves the result null. */
class AvailabilityCallback(private val holder: AvailabilityHolder, private val kind: Int) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        holder.result = result
        holder.answered = true
    }

    override fun onError(error: ApiError) {
        ErrorLogger.log(error, null)
        holder.answered = true
    }
}

/** Kind 1: whether the holder's request came back. */
class AvailabilityCheck(private val holder: AvailabilityHolder, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = holder.answered
}
