package tv.quasalia.android.mypage

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.MyFollowsActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.user.UserListView
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.UserListFragment2

/**
 * MY_PAGE's follow count opens the follows screen for the signed-in user; its page lists the users
 * the stand-in says the user follows.
 */
@RunWith(RobolectricTestRunner::class)
class MyFollowsActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun followsScreenListsTheFollowedUsers() {
        val userId = signUp(context, "google-token-follows")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val me = server.state.user(userId)
        server.state.follow(me, server.state.createUser("mika"), false)
        server.state.follow(me, server.state.createUser("bob"), false)
        server.state.createUser("stranger")
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}") as UserPageFragment
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.followView.textView.performClick()
        waitFor("no follows screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MyFollowsActivity::class.java.name, intent.component!!.className)
        assertEquals(userId, intent.getParcelableExtra<User>("user")!!.id)

        val follows = Robolectric.buildActivity(MyFollowsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = follows.supportFragmentManager.fragments.filterIsInstance<UserListFragment2>().single()
        val list = page.view!!.findViewById<UserListView>(tv.quasalia.R.id.follow_list)!!
        waitFor("no followed users") { list.dataSet.size == 2 }
        assertEquals(setOf("mika", "bob"), list.dataSet.map { (it as User).name }.toSet())
    }
}
