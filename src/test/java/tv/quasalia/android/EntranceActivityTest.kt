package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import tv.quasalia.testing.route
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The start (issue 10): the splash hands the launch on to the hub, which shows its first tab to a
 * signed-in user and sends a user without a login to sign-up; a link opened through RoutingActivity
 * reaches its screen by way of the hub (the MY_PAGE tab's load: MyPageTest).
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
        val userId = tv.quasalia.testing.signUp(context, token)
        if (agree) AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        return userId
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

    /** The HOME tab's pages are the activity's fragments, so they stay resumed under the hub's other tabs: its movie plays only while HOME shows. */
    @Test
    fun theHomeTabsMoviePlaysOnlyWhileTheHomeTabShows() {
        val maker = signUp("google-token-maker")
        server.state.addMovie(server.state.user(maker), "home movie", 0)
        signUp("google-token-viewer")
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val hub = controller.get()
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        waitFor("the HOME tab's movie does not play") { pages(hub.supportFragmentManager).filterIsInstance<MoviePlayerFragment>().any { it.player?.playWhenReady == true } }
        val page = pages(hub.supportFragmentManager).filterIsInstance<MoviePlayerFragment>().single { it.player?.playWhenReady == true }

        hub.binding.viewPager.setCurrentItem(EntranceActivity.Page.MY_PAGE.ordinal, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the HOME tab's movie plays under MY_PAGE", page.player!!.playWhenReady)
        controller.pause().stop().start().resume()
        assertFalse("back from the background, the HOME tab's movie plays under MY_PAGE", page.player!!.playWhenReady)
        hub.binding.viewPager.setCurrentItem(EntranceActivity.Page.HOME.ordinal, false)
        waitFor("the HOME tab's movie does not play again") { page.player!!.playWhenReady }
        controller.pause().stop().destroy()
    }

    /** The bar's unread dot (AppNavigationFragment.showBadge): shown while the login answer counts an unread fan club message, hidden at the next resume once the chat has been read. */
    @Test
    fun theBarsDotShowsWhileAFanclubMessageIsUnread() {
        val me = server.state.user(signUp("google-token-viewer"))
        val owner = server.state.createUser("Owner")
        server.state.joinFanclub(me, owner)
        server.state.postFanclubMessage(owner, owner, "Welcome")
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val bar = controller.get().supportFragmentManager.findFragmentById(R.id.id_0085) as AppNavigationFragment
        waitFor("no fan club chat count") { EntranceActivity.getEntranceViewModelOf(controller.get()).fanclubChatCount.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.binding!!.dividerView.visibility)

        // The chat's load (GET /v4/fanclub/{id}/messages) marks the message read.
        val chat = Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup()
        waitFor("the chat's message was not shown") { chat.get().binding.chatList.dataSet.size == 1 }
        chat.pause().stop().destroy()
        controller.pause().resume()
        waitFor("the dot stays") { bar.binding!!.dividerView.visibility == View.GONE }
        controller.pause().stop().destroy()
    }

    /**
     * A link that finds no login is held by the hub while the user signs up. The sign-up's last step opens the hub
     * with isFinishedSignupFlow (SignupFollowNames, CLEAR_TOP|SINGLE_TOP): the hub that sent the user to sign-up is
     * still there and takes that intent through onNewIntent, signs the user in and opens the link it held.
     */
    @Test
    fun userWithoutLoginIsSentToSignUpAndTheHeldLinkOpensWhenTheSignUpEnds() {
        val aoi = server.state.createUser("Aoi").id
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/u/$aoi"))).setup().get()
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, startedBy(routing)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(hub.get()).nextStartedActivity!!
        assertEquals("tv.quasalia.android.SignupHomeActivity", next.component!!.className)

        signUp("google-token-viewer")
        hub.pause().newIntent(EntranceActivity.buildIntent(context, "", "", false, -1, true)).resume()
        assertEquals(aoi, startedBy(hub.get())?.getLongExtra(UserActivity.KEY_USER_ID, -1L))
        assertEquals(true, tv.quasalia.viewmodel.AdStateHolder.getInstance(hub.get()).showGuide.value)
        hub.pause().stop().destroy()
    }

    /** A signed-in user who has not agreed opens a link: the hub sends the user to the terms first, and opens the link once agreed. */
    @Test
    fun signedInUserWhoHasNotAgreedIsSentToTheTermsAndTheLinkOpensOnceAgreed() {
        signUp("google-token-viewer", agree = false)
        val aoi = server.state.createUser("Aoi").id
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/u/$aoi"))).setup().get()
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, startedBy(routing)).setup()
        val toTerms = startedBy(hub.get())!!
        assertEquals(TermsAgreeActivity::class.java.name, toTerms.component!!.className)

        val terms = Robolectric.buildActivity(TermsAgreeActivity::class.java, toTerms).setup()
        (terms.get().binding.firstChild as android.widget.Button).performClick()
        hub.pause().stop()
        shadowOf(hub.get()).receiveResult(toTerms, shadowOf(terms.get()).resultCode, shadowOf(terms.get()).resultIntent)
        hub.start().resume()
        assertEquals(aoi, startedBy(hub.get())?.getLongExtra(UserActivity.KEY_USER_ID, -1L))
        terms.pause().stop().destroy()
        hub.pause().stop().destroy()
    }

    @Test
    fun theLoginStatusAsksAUserWithoutABirthYearForIt() {
        val userId = signUp("google-token-attributes")
        server.state.user(userId).gender = 1
        // The remote config asking for the attributes, as a fetch would activate it.
        val remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().values
        remote["attributes_required"] = "true"
        remote["attributes_requiring_version"] = "1"
        val hub = Robolectric.buildActivity(EntranceActivity::class.java)
        try {
            hub.setup()
            var asked: Intent? = null
            waitFor("the attributes were not asked for") {
                asked = generateSequence { shadowOf(hub.get()).nextStartedActivity }
                    .firstOrNull { it.component?.className == ReenterAttributeActivity::class.java.name } ?: asked
                asked != null
            }
            // The server's gender is kept and the year is asked for.
            assertEquals(1, asked!!.getIntExtra("gender", -2))
            assertEquals(-1, asked!!.getIntExtra("birth_year", -2))
        } finally {
            hub.pause().stop().destroy()
            remote.remove("attributes_required")
            remote.remove("attributes_requiring_version")
        }
    }

    @Test
    fun linkOpensItsScreenByWayOfTheHub() {
        val viewer = signUp("google-token-viewer")
        // An outside app's link on the app's fanclub-link host reaches RoutingActivity through the manifest's filter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://livestream.example/u/$viewer")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RoutingActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()
        val toHub = startedBy(routing)!!
        assertEquals(EntranceActivity::class.java.name, toHub.component!!.className)
        assertEquals(link.data, toHub.data)
        assertTrue(routing.isFinishing)

        val hub = Robolectric.buildActivity(EntranceActivity::class.java, toHub).setup()
        val toUser = startedBy(hub.get())!!
        assertEquals(UserActivity::class.java.name, toUser.component!!.className)
        assertEquals(viewer, toUser.getLongExtra(UserActivity.KEY_USER_ID, -1L))

        // A second link while the hub is open: the router's hub intent (CLEAR_TOP|SINGLE_TOP, the manifest's
        // singleTop) reaches the open hub through onNewIntent, and the new link's screen opens.
        val aoi = server.state.createUser("Aoi").id
        val again = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/u/$aoi"))).setup().get()
        hub.pause().newIntent(startedBy(again)).resume()
        assertEquals(aoi, startedBy(hub.get())?.getLongExtra(UserActivity.KEY_USER_ID, -1L))
        hub.pause().stop().destroy()
    }

    @Test
    fun movieLinkOpensThePlayerAndTheHubLeftForItKeepsNoSpinner() {
        signUp("google-token-viewer")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/m/abc"))).setup().get()
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, startedBy(routing)).setup()
        // The movie route starts the player itself, on the link's movie, and never answers the hub's routing listener.
        val player = startedBy(hub.get())!!
        assertEquals(MoviePlayerActivity::class.java.name, player.component!!.className)
        assertEquals("abc", player.getParcelableExtra("movie", tv.quasalia.service.data.Movie::class.java)!!.secret)
        hub.pause().stop()
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.ProgressDialog>().none { it.isShowing })
        hub.destroy()
    }
}
