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
import tv.quasalia.android.UserPageFragment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.moreButton

/** The MY_PAGE tab's section fragments, each showing its part of the page the stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class MyPageSectionsTest {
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

    private fun openMyPage(): Pair<EntranceActivity, UserPageFragment> {
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}") as UserPageFragment
        return hub to tab
    }

    @Test
    fun followersSectionCountsTheFansAndItsLinkOpensTheList() {
        val userId = signUp(context, "google-token-followers")
        val fan = server.state.createUser("Fan One")
        server.state.follow(fan, server.state.user(userId), false)
        val (hub, tab) = openMyPage()
        val followers = tab.childFragmentManager.fragments.filterIsInstance<MyPageFollowersFragment>().single()
        val binding = followers.view!!.let { androidx.databinding.DataBindingUtil.getBinding<unnamed.ViewUserFollowersBinding2>(it) }!!

        waitFor("no follower count") { binding.followersLayout.countView.text.toString().trim() == "1" }

        binding.followersLayout.moreButton.performClick()
        waitFor("no followers list") { shadowOf(hub).peekNextStartedActivity() != null }
        val list = shadowOf(hub).nextStartedActivity
        assertEquals("tv.quasalia.android.MyFollowersActivity", list.component!!.className)
        assertEquals(userId, list.getParcelableExtra<tv.quasalia.service.data.User>("user")!!.id)
    }
}
