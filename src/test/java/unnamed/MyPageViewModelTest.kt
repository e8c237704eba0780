package unnamed

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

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
