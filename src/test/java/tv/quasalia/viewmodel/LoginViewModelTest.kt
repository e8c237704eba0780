package tv.quasalia.viewmodel

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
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
import tv.quasalia.testing.waitFor
import unnamed.ApiError
import unnamed.ApiServer
import unnamed.AuthTokenStore
import unnamed.BonusApi
import unnamed.LoginBonusRepository
import unnamed.NetworkHeaders
import unnamed.ResponseCallbackWrapper
import unnamed.ResultCallback6

/**
 * The hub's login status (LoginViewModel over BonusApi against the server stand-in): the answer
 * reaches the hub as the fan club chat count and the attributes it checks.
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

    /** One call with the session's headers, as the sign-up and settings screens send it. */
    private fun post(path: String, form: Map<String, String>): JSONObject {
        val builder = Request.Builder().url(ApiServer.current().baseUrl + path)
        NetworkHeaders.INSTANCE.applyHeaders(context, builder)
        builder.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        var result: JSONObject? = null
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(answer: Any?) {
                result = answer as JSONObject
            }

            override fun onError(error: ApiError) {
                throw AssertionError("$path: ${error.code}")
            }
        }
        NetworkHeaders.INSTANCE.client.newCall(builder.build()).enqueue(ResponseCallbackWrapper(context, callback, 1))
        waitFor("no answer") { result != null }
        return result!!
    }

    @Test
    fun loginStatusReachesTheHub() {
        val signup = post("/v4/users/oauth/google", mapOf("access_token" to "google-token-2", "access_token_type" to "1", "nickname" to "Aoi"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, signup)
        post("/v4/settings/attributes", mapOf("gender" to "1", "year" to "1990"))

        val viewModel = LoginViewModel.Factory(LoginBonusRepository(BonusApi(context)))
            .create(LoginViewModel::class.java)
        val chatCounts = ArrayList<Int>()
        val attributes = ArrayList<Pair<Int, Int>>()
        GlobalScope.launch(Dispatchers.Main) { viewModel.fanclubChatCount.collect { chatCounts.add(it) } }
        GlobalScope.launch(Dispatchers.Main) { viewModel.attributeReentry.collect { attributes.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.loadLoginBonus(true)
        waitFor("no answer") { attributes.isNotEmpty() }
        assertEquals(listOf(0), chatCounts)
        assertEquals(listOf(1 to 1990), attributes)

    }
}
