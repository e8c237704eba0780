package unnamed

import java.util.function.Consumer
import kotlinx.coroutines.CancellableContinuation
import okhttp3.HttpUrl

/*
 * Names EventCoroutine's kind 3 uses (a user's awarded events, a page at a time, on the award
 * repository, CoroutineDelegate, read as LiveInfoApi): the user's URL, its optional query values, and the answer callback.
 */

/** The API URL of a user's resource: [prefix] + the user's id + [suffix] (e.g. /v5/user/12/award/events). */
fun userUrlBuilder(userId: Long, prefix: String, suffix: String): HttpUrl.Builder =
    ApiClient2.newApiUrlBuilder(prefix + userId + suffix)

/**
 * Sets one optional query value on [url] when it is present: slot 0 "since" (the last id of the page
 * before), slot 1 "count"; slots 2 and 3 are never given a value by their caller.
 */
class QueryParamSetter(private val url: HttpUrl.Builder, private val slot: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val name = when (slot) {
            0 -> "since"
            1 -> "count"
            else -> throw IllegalArgumentException("no query value for slot $slot")
        }
        url.addQueryParameter(name, value.toString())
    }
}

/** The answer of a request on the delegate: parsed by the delegate's adapter, resumed as a Result. */
@Suppress("UNCHECKED_CAST")
fun ContinuationCallback(continuation: CancellableContinuation<*>, repository: LiveInfoApi, kind: Int): ResultCallback6<Any?> =
    AdapterResponseCallback(continuation as CancellableContinuation<Any?>, repository, kind)
