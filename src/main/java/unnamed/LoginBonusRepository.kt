package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * The login status that the hub's view model reads (the login answer: fan club chat count,
 * timeline badge, the user's attributes, bonuses), through the bonus and login client.
 */
class LoginBonusRepository(private val api: BonusApi) {

    /** The login answer, or null when the call failed (the hub retries on its next refresh). */
    suspend fun fetchLoginStatus(): JSONObject? = suspendCancellableCoroutine { continuation ->
        api.fetchLoginStatus(object : BonusListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                continuation.resume(result)
            }

            override fun onError(error: ApiError?) {
                continuation.resume(null)
            }
        })
        continuation.invokeOnCancellation { api.cancel() }
    }
}
