package tv.quasalia.viewmodel

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.BonusApi
import unnamed.LoginBonusRepository

/**
 * The hub's login status (LoginViewModel over BonusApi against the server stand-in): the answer
 * reaches the hub as the attributes it checks (its fan club chat count is the bar's dot:
 * EntranceActivityTest.theBarsDotShowsWhileAFanclubMessageIsUnread).
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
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

    @Test
    fun loginStatusReachesTheHub() {
        signUp(context, "google-token-2")
        post(context, "/v4/settings/attributes", mapOf("gender" to "1", "year" to "1990"))

        val viewModel = LoginViewModel.Factory(LoginBonusRepository(BonusApi(context)))
            .create(LoginViewModel::class.java)
        val attributes = ArrayList<Pair<Int, Int>>()
        GlobalScope.launch(Dispatchers.Main) { viewModel.attributeReentry.collect { attributes.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.loadLoginBonus(true)
        waitFor("no answer") { attributes.isNotEmpty() }
        assertEquals(listOf(1 to 1990), attributes)
    }
}
