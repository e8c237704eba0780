package unnamed

import android.content.Context
import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.service.data.myPage.MyPage

/**
 * The hub's MY_PAGE tab's view model against the server stand-in: a refresh loads the signed-in
 * user's page (GET /v4/mypage) and the page's profile section shows that user.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest {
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
    fun refreshLoadsTheSessionsUser() {
        val userId = signUp("google-token-mypage")
        server.state.user(userId).name = "Page Owner"
        server.state.user(userId).bio = "hello"

        val viewModel = MyPageViewModel()
        viewModel.refresh()
        waitFor("no page") { (viewModel.myPageFlow.value as MyPage).userId == userId }

        waitFor("no profile") { (viewModel.profileUiState.value as MyPageProfileUiState).userId == userId }
        val profile = viewModel.profileUiState.value as MyPageProfileUiState
        assertEquals("Page Owner", profile.userName)
        assertEquals("hello", profile.bio)
        assertEquals(false, viewModel.loadingFlow.value)
    }
}
