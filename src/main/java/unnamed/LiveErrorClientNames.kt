package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Call

/**
 * The dispatcher a client runs its blocking requests on (LiveErrorClient.dispatcher): [runInContext]
 * runs a block there and returns its value to the caller's coroutine.
 */
class DispatcherContext(@JvmField val dispatcher: CoroutineDispatcher) {
    suspend fun <T> runInContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatcher, block)
}

/** A dispatcher (BackgroundDispatcher, the IO pool) as the DispatcherContext a client keeps. */
val CoroutineDispatcher.instance: DispatcherContext get() = DispatcherContext(this)

/**
 * The server's check before a live is entered, GET /v5/live/{id}/enter/verify, as a call its
 * caller executes (blocking) on its own dispatcher: a refusal's body is the error answer
 * (VerifyLiveEnterErrorResponse). A non-empty [token] (the code the viewer typed) goes along as
 * the "token" query parameter.
 */
fun ApiClient2.verifyLiveEnter(liveId: Long, token: String): Call {
    val url = ApiClient2.newApiUrlBuilder("/v5/live/$liveId/enter/verify")
    if (token.isNotEmpty()) {
        url.addQueryParameter("token", token)
    }
    return NetworkHeaders.INSTANCE.client.newCall(prepareRequest(url.build(), true).build())
}

/**
 * The check before a collab with the live [liveId] is joined, as a blocking call: a refusal's body
 * is the error answer (CollabErrorResponse). A non-empty [ticket] goes along as the "ticket" query
 * parameter. GUESS: no file names this check's path; GET /v5/live/{id}/collab/verify follows the
 * live-enter check's form.
 */
fun ApiClient2.verifyCollab(liveId: Long, ticket: String): Call {
    val url = ApiClient2.newApiUrlBuilder("/v5/live/$liveId/collab/verify")
    if (ticket.isNotEmpty()) {
        url.addQueryParameter("ticket", ticket)
    }
    return NetworkHeaders.INSTANCE.client.newCall(prepareRequest(url.build(), true).build())
}
