package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.facebook.FacebookSdk
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.mypage.MyPageProfileFragment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.openHub
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.tapHubTab
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.ApiServer
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The account deletion, as the user reaches it: the MY_PAGE tab's account menu opens the account screen, whose
 * deletion link opens this screen (request 1); once confirmed, the stand-in removes the user, the session is
 * cleared, and the RESULT_OK goes back through the account screen to the hub, which sends the user to sign-up.
 * Another user who signs in there gets the hub's MY_PAGE of their own.
 */
@RunWith(RobolectricTestRunner::class)
class SettingAccountDeleteActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before fun setUp() {
        // The logout resets Firebase's user ids.
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After fun tearDown() { destroyOpened(screens); closeHubs(); server.stop(); AuthTokenStore.current = null }

    @Test
    fun confirmedDeletionRemovesTheUserAndClearsTheSessionAndTheNextUserSeesTheirOwnPage() {
        val userId = signUp(context, "google-token-deleted")
        server.state.user(userId).name = "Leaving User"
        // The next user's movie, which the leaving user commented on and faved.
        val next = server.state.oauth("line", LineAuthenticationActivity.LOCAL_ACCESS_TOKEN).getLong("user_id")
        val nextMovie = server.state.addMovie(server.state.user(next), "Next movie", 1).apply { favs.add(userId) }
        server.state.movieComments.add(org.json.JSONObject().put("id", 9000).put("movie_id", nextMovie.id).put("user_id", userId).put("comment", "Bye"))
        // The next user faved a movie of the leaving user, which goes with them.
        server.state.addMovie(server.state.user(userId), "Leaving movie", 1).also { it.favs.add(next); server.state.user(next).favMovies.add(it.id) }
        // The next user is a member of the leaving user's fanclub, which goes with them.
        server.state.joinFanclub(server.state.user(next), server.state.user(userId))
        val hubScreen = openHub(context)
        val hub = hubScreen.get()
        val tab = tapHubTab(hub, EntranceActivity.Page.MY_PAGE) as UserPageFragment
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("the page did not load") { profile.binding.profileView.nameText.text.toString() == "Leaving User" }

        // The account menu opens the account screen, its deletion link this screen.
        tapShownMenuItem(hub, R.id.action_account)
        val toAccount = shadowOf(hub).nextStartedActivityForResult
        hubScreen.pause().stop()
        val account = Robolectric.buildActivity(AccountActivity::class.java, toAccount.intent).setup().also { screens += it }.get()
        account.binding.primaryLinkText.performClick()
        val toDelete = shadowOf(account).nextStartedActivityForResult
        assertEquals(1, toDelete.requestCode)
        val activity = Robolectric.buildActivity(SettingAccountDeleteActivity::class.java, toDelete.intent).setup().also { screens += it }.get()

        // The delete button (the screen's compose content) asks first; the request goes once confirmed.
        val root = findComposeRoot(activity.findViewById<View>(R.id.composeView)!!) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        val button = semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .single { node -> node.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFrames("the screen did not close", 100) { activity.isFinishing }
        assertFalse(server.state.users.containsKey(userId))
        assertNull(AuthTokenStore.get(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The account screen passes the deletion on to the hub and closes.
        shadowOf(account).receiveResult(toDelete.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitFor("the account screen did not close") { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        // Its store's clear takes the whole preferences file, the server setting with it: the stand-in is
        // chosen again, as ApiSettingActivity stores it.
        context.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE).edit()
            .putInt("debug_host_idx", ApiServer.LOCAL.ordinal).commit()
        shadowOf(hub).receiveResult(toAccount.intent, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        hubScreen.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val toSignup = shadowOf(hub).nextStartedActivityForResult
        assertEquals(SignupHomeActivity::class.java.name, toSignup.intent.component!!.className)

        // Another user signs in there (LINE), and the hub's MY_PAGE is theirs.
        hubScreen.pause().stop()
        val signup = Robolectric.buildActivity(SignupHomeActivity::class.java, toSignup.intent).setup().also { screens += it }.get()
        server.state.user(next).name = "Next User"
        signup.findViewById<View>(R.id.line_button)!!.performClick()
        val login = shadowOf(signup).nextStartedActivityForResult
        val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().also { screens += it }.get()
        shadowOf(signup).receiveResult(login.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        waitFor("the sign-up screen did not finish") { signup.isFinishing }
        shadowOf(hub).receiveResult(toSignup.intent, shadowOf(signup).resultCode, shadowOf(signup).resultIntent)
        hubScreen.start().resume()
        waitFor("the page is not the next user's") { profile.binding.profileView.nameText.text.toString() == "Next User" }
        assertTrue(AuthTokenStore.isLoggedInUser(context, next))
        assertEquals(next, tab.liveArchiveViewModel.user!!.id)
        // The deleted user's comment and favourite went with them: the next user's movie counts neither.
        val posts = tab.childFragmentManager.fragments.filterIsInstance<tv.quasalia.android.mypage.MyPagePostMovieFragment>().single()
        waitFor("the next user's movie is not listed") { posts.binding.grid.dataSet.size == 1 }
        val listed = posts.binding.grid.dataSet[0] as tv.quasalia.service.data.Movie
        assertEquals(0L to 0L, listed.commentCount to listed.favCount)
    }
}
