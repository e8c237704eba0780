package tv.quasalia.testing

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.ApiError
import unnamed.ApiServer
import unnamed.AuthTokenStore
import unnamed.NetworkHeaders
import unnamed.ResponseCallbackWrapper
import unnamed.ResultCallback6
import java.time.Duration

/** Idles the main looper until [done] holds (30 s at the most: loaded machines are slow), then asserts it with [what]. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    assertTrue(what, done())
}

/**
 * The barrier for a check that a call's outcome did not come: waits until at most [open] of the app's calls are out (an
 * open comment socket's call stays out) and the main looper has taken the answered calls' answers.
 */
fun waitForAnswers(open: Int = 0) {
    val dispatcher = NetworkHeaders.INSTANCE.client.dispatcher
    fun out() = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount()
    // Counted again once the looper took the answers: an answer may start another call.
    waitFor("more than $open of the app's calls are out") { out() <= open && run { shadowOf(Looper.getMainLooper()).idle(); out() <= open } }
}

/**
 * Runs frames ([frameMillis] of the main looper's clock each) until [done] holds, as [waitFor] does
 * with the looper: delayed work comes due, and state set outside a composition recomposes once the
 * snapshot's changes are applied (Compose's global snapshot manager may be bound to an earlier test's main looper).
 */
fun waitFrames(what: String, frameMillis: Long = 20, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMillis))
        Thread.sleep(5)
    }
    assertTrue(what, done())
}

/**
 * Signs a new user up through the app's HTTP client and header set (the SNS sign-up with a nickname
 * at the stand-in), stores the session and returns the user's id.
 */
fun signUp(context: Context, token: String): Long {
    val deferred = GlobalScope.async(Dispatchers.Default) {
        val builder = Request.Builder().url(ApiServer.current().baseUrl + "/v4/users/oauth/google")
        NetworkHeaders.INSTANCE.applyHeaders(context, builder)
        builder.post(FormBody.Builder().add("access_token", token).add("access_token_type", "1").add("nickname", "Aoi").build())
        suspendCancellableCoroutine<JSONObject> { continuation ->
            val callback = object : ResultCallback6<Any?> {
                override fun onSuccess(answer: Any?) = continuation.resumeWith(Result.success(answer as JSONObject))
                override fun onError(error: ApiError) = continuation.resumeWith(Result.failure(AssertionError("${error.code}")))
            }
            NetworkHeaders.INSTANCE.client.newCall(builder.build()).enqueue(ResponseCallbackWrapper(context, callback, 1))
        }
    }
    waitFor("no sign-up answer") { deferred.isCompleted }
    val signup = deferred.getCompleted()
    AuthTokenStore.sessionManager.updateSessionFromJson(context, signup)
    return signup.getLong("user_id")
}

/** One POST of [form] to [path] with the app's client and the session's headers, as the screens send it; waits for the answer (an API error fails the test). */
fun post(context: Context, path: String, form: Map<String, String>): JSONObject {
    val builder = Request.Builder().url(ApiServer.current().baseUrl + path)
    NetworkHeaders.INSTANCE.applyHeaders(context, builder)
    builder.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
    var result: JSONObject? = null
    val callback = object : ResultCallback6<Any?> {
        override fun onSuccess(answer: Any?) {
            result = answer as JSONObject
        }

        override fun onError(error: ApiError) {
            throw AssertionError("$path: ${error.code}")
        }
    }
    NetworkHeaders.INSTANCE.client.newCall(builder.build()).enqueue(ResponseCallbackWrapper(context, callback, 1))
    waitFor("no answer for $path") { result != null }
    return result!!
}
