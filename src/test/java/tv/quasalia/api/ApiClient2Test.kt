package tv.quasalia.api

import android.content.Context
import okhttp3.FormBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.AuthTokenStore
import unnamed.ResultCallback6

/** My page through the app's API client against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClient2Test {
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

    /** Starts one call of the client and waits for its callback on the main looper. */
    private fun await(start: (ResultCallback6<Any?>) -> Unit): Outcome {
        val outcome = Outcome()
        start(outcome)
        waitFor("no answer") { outcome.done }
        return outcome
    }

    @Test
    fun myPageLoadsAndUpdatesTheSession() {
        val client = ApiClient2(context)
        val signup = await {
            client.post(ApiClient2.buildApiUrl("/v4/users/oauth/google"),
                FormBody.Builder().add("access_token", "google-token-2").add("nickname", "Aoi").build(), it)
        }.result as JSONObject
        AuthTokenStore.sessionManager.updateSessionFromJson(context, signup)
        val me = server.state.user(signup.getLong("user_id"))
        val star = server.state.createUser("Star")
        me.name = "Mika"
        assertTrue(await { client.followUser(User(star.id), false, it) }.error == null)

        val page = await { client.getMyPage(it) }.result as JSONObject
        assertEquals(star.id, page.getJSONArray("follows").getJSONObject(0).getLong("id"))
        // The page is saved as the session's account: the name set on the server is the session's now.
        assertEquals("Mika", AuthTokenStore.current!!.userName)
        AuthTokenStore.current = null
        assertEquals("Mika", AuthTokenStore.get(context)!!.userName)
    }
}
