package unnamed

import android.content.Context

/** The access token that NetworkHeaders sends as "Authorization: Bearer <token>". */
class AccessTokenManager private constructor(private val context: Context) {

    /** The signed-in session's plain token, or null when no one is signed in. */
    fun getAccessToken(): String? = AuthTokenStore.sessionManager.loadSession(context)?.token()

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): AccessTokenManager? = context?.let { AccessTokenManager(it.applicationContext ?: it) }
    }
}
