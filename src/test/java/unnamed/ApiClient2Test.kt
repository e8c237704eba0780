package unnamed

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import java.io.File
import java.io.FileNotFoundException

/**
 * The API client every screen calls (ApiClient2): URL building on the chosen server, the rule that
 * signed requests go to the API host only, the movie cache's file names and the download's early
 * answers, and the optional form fields of follow and attributes against the server stand-in.
 */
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

    private class Answer : ResultCallback6<Any?> {
        var result: Any? = null
        var error: ApiError? = null
        override fun onSuccess(result: Any?) { this.result = result }
        override fun onError(error: ApiError) { this.error = error }
        val done get() = result != null || error != null
    }

    @Test
    fun apiUrlsAreBuiltOnTheChosenServer() {
        val base = ApiServer.current().baseUrl.toHttpUrl()
        assertEquals(base, ApiClient2.buildApiUrl(null))
        assertEquals(base, ApiClient2.buildApiUrl(""))
        assertEquals(base.resolve("/v3/login"), ApiClient2.buildApiUrl("/v3/login"))
        // A path the URL parser rejects (a bad port) gives null, not an exception.
        assertNull(ApiClient2.buildApiUrl(":notaport/x"))
    }

    @Test
    fun signedRequestsGoToTheApiHostOnly() {
        val client = ApiClient2(context)
        val elsewhere = "https://cdn.example.com/movie.mp4".toHttpUrl()
        try {
            client.prepareRequest(elsewhere, true)
            throw AssertionError("a signed request to another host was built")
        } catch (expected: IllegalArgumentException) {
        }
        // Unsigned (downloads): any host, and none of the app's headers.
        val unsigned = client.prepareRequest(elsewhere, false).build()
        assertEquals(elsewhere, unsigned.url)
        assertNull(unsigned.header("User-Agent"))
        val signed = client.prepareRequest(ApiClient2.buildApiUrl("/v4/mypage")!!, true).build()
        assertNotNull(signed.header("User-Agent"))
    }

    @Test
    fun cacheFileNameJoinsTheHashesOfFourSlices() {
        fun part(s: String) = Integer.toString(Math.abs(s.hashCode()), 36)
        val file = ApiClient2.getCacheFile(context, "abcdefghij")
        assertEquals(File(context.externalCacheDir, part("ab") + part("cd") + part("ef") + part("ghij")), file)
    }

    @Test
    fun downloadAnswersAtOnceWithoutAUrlOrWithACachedFile() {
        val client = ApiClient2(context)
        val empty = Answer()
        client.downloadMovie("", empty)
        assertTrue(empty.error!!.cause is FileNotFoundException)

        val url = ApiServer.current().baseUrl + "/movies/cached.mp4"
        val cached = ApiClient2.getCacheFile(context, url)
        cached.parentFile!!.mkdirs()
        cached.writeText("movie")
        val hit = Answer()
        client.downloadMovie(url, hit)
        assertEquals(cached, hit.result)
        assertNull(hit.error)
        cached.delete()
    }

    @Test
    fun followSendsLiveNoticesOnlyWhenAsked() {
        val withPush = tv.quasalia.testing.signUp(context, "google-token-follow-a")
        val without = tv.quasalia.testing.signUp(context, "google-token-follow-b")
        tv.quasalia.testing.signUp(context, "google-token-follow-me")
        val me = server.state.user(AuthTokenStore.sessionManager.loadSession(context)!!.userId)
        val client = ApiClient2(context)
        for ((target, push) in listOf(withPush to true, without to false)) {
            val answer = Answer()
            client.followUser(User(target), push, answer)
            waitFor("no follow answer") { answer.done }
            assertNull(answer.error)
        }
        assertTrue(me.follows.containsAll(listOf(withPush, without)))
        assertEquals(setOf(withPush), me.pushFollows.toSet())
    }
}
