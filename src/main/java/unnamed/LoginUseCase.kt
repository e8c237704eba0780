package unnamed

import org.json.JSONObject
import tv.quasalia.service.data.SnsInfo

/**
 * The hub's login repository: the login call (POST /v3/login) is the login status that
 * LoginBonusRepository already fetches, so the two names are one class.
 */
typealias LoginRepository = LoginBonusRepository

/**
 * Logs the signed-in session in (EntranceActivity: at start, after sign-up and after an SNS
 * sign-in). The answer's unread notice count goes to the session (UserSession), which the hub
 * reads on resume to show the notice badge.
 */
class LoginUseCase(private val repository: LoginRepository) {

    /** The login answer, or null when the call failed (nothing is changed then). */
    suspend fun login(): JSONObject? {
        val response = repository.fetchLoginStatus() ?: return null
        UserSession.setNotificationCount(response.optInt("notification", 0))
        return response
    }

    /**
     * The login of a user who came back from the SNS sign-in: the sign-up screen has already
     * stored that user's session (SnsSignupHelper), so the session logs in as [login] does.
     */
    suspend fun loginWithSns(snsInfo: SnsInfo?): JSONObject? = login()
}
