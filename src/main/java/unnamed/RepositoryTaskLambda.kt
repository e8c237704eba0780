package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.UserServiceType
import kotlin.coroutines.resume

/**
 * The session repository's work, by kind (R8-merged; only kind 23 is named in the tree).
 * - 23: renews the web session of a linked service (the argument, a UserServiceType): asks
 *   GET /v5/web/token for that user_service_type and stores its service_login as the web login
 *   cookie, as CoroutineBlock kind 19 and SnsLoginCookieHelper do for the same request.
 *   AccountActivity runs it after a removal for the first service that stays linked (its
 *   pendingServices, which KindChangeHandler fills with the connected services).
 */
class RepositoryTaskLambda(private val repository: ApiServiceHolder, private val argument: Any?, private val kind: Int) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: Any?): Any? {
        if (kind != 23) return Unit
        val type = argument as UserServiceType
        val answer = suspendCancellableCoroutine<JSONObject?> { continuation ->
            val url = ApiClient2.newApiUrlBuilder("/v5/web/token")
                .addQueryParameter("user_service_type", type.id.toString()).build()
            repository.provider.client.get(url, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(result as JSONObject?)
                override fun onError(error: ApiError) = continuation.resume(null)
            })
        }
        val login = answer?.optString("service_login").orEmpty()
        if (login.isNotEmpty()) {
            CookieManager.getInstance().apply {
                setCookie("https://streaming.example", "_service_login=$login")
                flush()
            }
        }
        return Unit
    }
}
