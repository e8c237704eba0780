package tv.quasalia.android

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import unnamed.ApiError
import unnamed.ApiServer
import unnamed.AuthTokenStore
import unnamed.NetworkHeaders
import unnamed.ResponseCallbackWrapper
import unnamed.ResultCallback6

/**
 * The hub's MOVIE tab against the server stand-in: it loads the movies of the users one follows and
 * pages through them in a loop (two wrapped entries before the first movie), starting on the first.
 */
@RunWith(RobolectricTestRunner::class)
class NaviMoviesFragmentTest {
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

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(what, done())
    }

    private fun signUp(token: String): Long {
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

    @Test
    fun movieTabPagesTheFollowedUsersMovies() {
        val followed = signUp("google-token-followed")
        val first = server.state.addMovie(server.state.user(followed), "first", 0)
        val second = server.state.addMovie(server.state.user(followed), "second", 0)
        val other = signUp("google-token-other")
        server.state.addMovie(server.state.user(other), "not followed", 0)
        val viewer = signUp("google-token-viewer")
        server.state.follow(server.state.user(viewer), server.state.user(followed), false)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NaviMoviesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor("no movies") { fragment.movies.movies.isNotEmpty() }

        // Newest first, looped: B, A | B, A | B, A -> index 2 is the first (newest) movie.
        assertEquals(listOf(second, first, second, first, second).map { it.secret },
            fragment.movies.movies.map { it.secret })
        assertEquals(2, fragment.binding.pager.currentItem)
        assertEquals(5, fragment.binding.pager.adapter!!.itemCount)
    }
}
