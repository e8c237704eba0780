package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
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
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.ApiError
import unnamed.ApiServer
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.NetworkHeaders
import unnamed.ResponseCallbackWrapper
import unnamed.ResultCallback6

/**
 * The start (issue 10): the splash hands the launch on to the hub, which shows its first tab to a
 * signed-in user and sends a user without a login to sign-up; a link opened through RoutingActivity
 * reaches its screen by way of the hub; the hub's MY_PAGE tab loads the signed-in user's page.
 */
@RunWith(RobolectricTestRunner::class)
class EntranceActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null // its settings belong to this test's app
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    /** Signs a user up at the stand-in and keeps the session, as the sign-up screens do; [agree]: the user agreed to the terms (TermsClickListener's agree). */
    private fun signUp(token: String, agree: Boolean = true): Long {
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
        if (agree) AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        return signup.getLong("user_id")
    }

    private fun startedBy(activity: android.app.Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun signedInUserGoesFromSplashToTheHubsFirstTab() {
        signUp("google-token-viewer")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toHub = startedBy(splash)!!
        assertEquals(EntranceActivity::class.java.name, toHub.component!!.className)
        assertTrue(splash.isFinishing)

        val hub = Robolectric.buildActivity(EntranceActivity::class.java, toHub).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EntranceActivity.Page.HOME.ordinal, hub.binding.viewPager.currentItem)
        // The pager's fragments are tagged with their position (FragmentPagerAdapter); only the shown one is resumed.
        val first = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:0")!!
        assertTrue(first is HomeFragment && first.isResumed)
    }

    @Test
    fun userWithoutLoginIsSentToSignUp() {
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(hub).nextStartedActivity!!
        assertEquals("tv.quasalia.android.SignupHomeActivity", next.component!!.className)
    }

    @Test
    fun signedInUserWhoHasNotAgreedIsSentToTheTerms() {
        signUp("google-token-viewer", agree = false)
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        assertEquals("tv.quasalia.android.TermsAgreeActivity", startedBy(hub)!!.component!!.className)
    }

    @Test
    fun linkOpensItsScreenByWayOfTheHub() {
        val viewer = signUp("google-token-viewer")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://u/$viewer"))
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()
        val toHub = startedBy(routing)!!
        assertEquals(EntranceActivity::class.java.name, toHub.component!!.className)
        assertEquals(link.data, toHub.data)
        assertTrue(routing.isFinishing)

        val hub = Robolectric.buildActivity(EntranceActivity::class.java, toHub).setup().get()
        val toUser = startedBy(hub)!!
        assertEquals(UserActivity::class.java.name, toUser.component!!.className)
        assertEquals(viewer, toUser.getLongExtra(UserActivity.KEY_USER_ID, -1L))
    }

    @Test
    fun myPageTabLoadsTheSessionsUser() {
        val userId = signUp("google-token-mypage")
        server.state.user(userId).name = "Page Owner"
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}")
        assertTrue(tab is UserPageFragment && tab.isResumed)
        val page = (tab as UserPageFragment).liveArchiveViewModel.myPageFlow
        waitFor("no page") { page.value.userId == userId }
        assertEquals("Page Owner", page.value.userName)
        assertTrue(tab.binding.root.isAttachedToWindow)
    }
}
