package tv.quasalia.api

import android.content.Context
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.util.JsonUtils
import unnamed.AccessTokenManager
import unnamed.ApiError
import unnamed.ApiServer
import unnamed.NetworkHeaders
import unnamed.AuthTokenStore
import unnamed.ResponseCallbackWrapper
import unnamed.ResultCallback6

/**
 * Sign-up and log-in against the server stand-in, reached through the app's server setting, with
 * the session kept by SessionManager2 and the errors as the API callbacks receive them.
 */
@RunWith(RobolectricTestRunner::class)
class SessionApiTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private class Outcome : ResultCallback6<Any?> {
        var done = false
        var result: Any? = null
        var error: ApiError? = null
        override fun onSuccess(result: Any?) {
            this.result = result
            done = true
        }

        override fun onError(error: ApiError) {
            this.error = error
            done = true
        }
    }

    /** Sends one API call with the signed-in session's token and waits for its callback. */
    private fun call(path: String, form: Map<String, String>? = null): Outcome {
        val builder = Request.Builder().url(ApiServer.current().baseUrl + path)
        // The app's headers: Bearer token of the session, user agent, country and language.
        NetworkHeaders.INSTANCE.applyHeaders(context, builder)
        if (form != null) {
            builder.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        }
        val outcome = Outcome()
        NetworkHeaders.INSTANCE.client.newCall(builder.build()).enqueue(ResponseCallbackWrapper(context, outcome as ResultCallback6<*>, 1))
        waitFor("no answer for $path") { outcome.done }
        return outcome
    }

    @Test
    fun signUpKeepsTheSessionAndLogsIn() {
        // An SNS account with no user yet answers user_id 0 (the app's sign-up profile step); the
        // step's nickname creates the user.
        val first = call("/v4/users/oauth/google", mapOf("access_token" to "google-token-1", "access_token_type" to "1"))
        assertEquals(0L, (first.result as JSONObject).getLong("user_id"))
        val signup = call("/v4/users/oauth/google", mapOf("access_token" to "google-token-1", "access_token_type" to "1", "nickname" to "Aoi"))
        val json = signup.result as JSONObject
        assertTrue(json.getBoolean("is_new_user"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        // The token is stored encrypted, and a fresh load gives back the same session.
        val stored = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        assertTrue(stored.getString("access_token", "")!!.startsWith("ENC_"))
        AuthTokenStore.current = null
        val session = AuthTokenStore.get(context)!!
        assertEquals(json.getLong("user_id"), session.userId)
        assertEquals(json.getString("access_token"), session.token())

        // The log-in of the started app: the first of the day brings the login bonus, the next not.
        val login = call("/v3/login", mapOf("use_scheduled_bonus" to "1")).result as JSONObject
        assertEquals(session.userId, login.getLong("user_id"))
        assertNotNull(login.optJSONObject("login_bonus"))
        assertFalse((call("/v3/login", mapOf()).result as JSONObject).has("login_bonus"))

        // The same SNS account signs in the same user again.
        val again = call("/v4/users/oauth/google", mapOf("access_token" to "google-token-1")).result as JSONObject
        assertFalse(again.getBoolean("is_new_user"))
        assertEquals(session.userId, again.getLong("user_id"))
    }

    @Test
    fun errorsCarryStatusAndServerMessage() {
        // No session: 401.
        assertEquals(401, call("/v4/mypage").error!!.statusCode())

        val json = call("/v4/users/oauth/line", mapOf("access_token" to "line-token", "nickname" to "Aoi")).result as JSONObject
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        server.state.suspend(json.getLong("user_id"), "This account is suspended.")
        val forbidden = call("/v4/mypage").error!!
        assertEquals(403, forbidden.statusCode())
        assertEquals("This account is suspended.", JsonUtils.extractErrorMessage(forbidden.statusCode(), forbidden.body))

        server.state.setMaintenance(true)
        assertEquals(503, call("/v4/mypage").error!!.statusCode())
    }

    @Test
    fun sessionStoreRules() {
        val manager = AuthTokenStore.sessionManager
        // A plain token left in the preferences is encrypted in memory on load and still signs in.
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
            .putString("access_token", "plain-token").putLong("login_user_id", 7L).commit()
        val session = manager.loadSession(context)!!
        assertTrue(session.accessToken!!.startsWith("ENC_"))
        assertEquals("plain-token", AccessTokenManager.getInstance(context)!!.getAccessToken())

        // The level only rises, and only a raise from a positive level counts as a level-up.
        assertFalse(manager.updateLoginLevel(context, 3))
        assertTrue(manager.updateLoginLevel(context, 4))
        assertFalse(manager.updateLoginLevel(context, 2))
        assertEquals(4, session.userLevel)

        // Logging out clears the stored session, so no token is sent any more.
        manager.saveSession(context, null)
        assertEquals(null, manager.loadSession(context))
        assertEquals(null, AccessTokenManager.getInstance(context)!!.getAccessToken())
    }
}
