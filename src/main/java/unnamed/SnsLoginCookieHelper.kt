/*
 * Writes the service login cookie for the streaming site from a web token, flushing the cookie
 * store before and after the write. Separately, it maps an SNS login to a service type and sends
 * it through the ApiClient on the IO dispatcher.
 */
package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.service.data.UserServiceType
import tv.quasalia.service.data.WebToken

class SnsLoginCookieHelper(private val store: ApiClient) {
    private val ioScope = Dispatchers.IO

    suspend fun setServiceLoginCookie(token: WebToken) {
        val cookieManager = CookieManager.getInstance()

        // The first flush runs on the main dispatcher before the new cookie is set.
        withContext(Dispatchers.Main) {
            cookieManager.flush()
        }

        cookieManager.setCookie("https://streaming.example", "_service_login=${token.serviceLogin}")

        // The second flush runs inside a 30,000 ms timeout.
        withTimeout(30000L) {
            cookieManager.flush()
        }
    }

    suspend fun sendSnsLogin(info: SnsInfo?) {
        // Each SnsInfo type maps to the UserServiceType of the same name; a null info sends a null
        // type.
        val type = if (info != null) {
            when (info.type) {
                SnsInfo.Type.TWITTER -> UserServiceType.Twitter
                SnsInfo.Type.FACEBOOK -> UserServiceType.Facebook
                SnsInfo.Type.GOOGLE -> UserServiceType.Google
                SnsInfo.Type.LINE -> UserServiceType.Line
            }
        } else {
            null
        }
        withContext(ioScope) {
            store.sendSnsLogin(type)
        }
    }
}
