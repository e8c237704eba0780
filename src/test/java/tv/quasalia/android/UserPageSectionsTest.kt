package tv.quasalia.android

import android.content.Context
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.userpage.UserPageFollowersFragment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.UserPageViewModel
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The user page's sections (UserActivity, as a user's row opens it) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserPageSectionsTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun followersSection(activity: UserActivity): UserPageFollowersFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<UserPageFollowersFragment>().single()

    @Test
    fun followersSectionShowsTheUsersFollowersAndOpensThemAll() {
        signUp(context, "google-token-user-page-followers")
        val mika = server.state.createUser("Mika")
        server.state.follow(server.state.createUser("Ren"), mika, false)
        server.state.follow(server.state.createUser("Aoi"), mika, false)
        server.state.createUser("Not A Fan")

        val activity = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, mika.id)).setup().also { screens += it }.get()
        val section = followersSection(activity).binding.followersInclude
        waitFor("the followers were not shown") { section.userGrid.dataSize == 2 }
        assertEquals(setOf("Ren", "Aoi"), section.userGrid.dataSet.map { (it as RankingUser).name }.toSet())
        // Its cells show the followers' names.
        section.userGrid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        section.userGrid.layout(0, 0, 1080, 1920)
        waitFor("the followers' cells show no names") { tv.quasalia.testing.viewTexts(section.userGrid).containsAll(listOf("Ren", "Aoi")) }
        assertEquals("2", section.countView.text.toString().trim())

        // The page scrolls: the user scrolls down to the section's "see more", then taps it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val seeMore = section.nameView as View
        seeMore.requestRectangleOnScreen(android.graphics.Rect(0, 0, seeMore.width, seeMore.height), true)
        assertNull(unseenControl(seeMore))
        seeMore.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserFollowersActivity::class.java.name, opened.component!!.className)
        assertEquals(mika.id, opened.getParcelableExtra<User>("user")!!.id)
        assertFalse(opened.getBooleanExtra("isOnlySuperfans", true))
    }

    @Test
    fun followersSectionIsHiddenWithoutFollowers() {
        signUp(context, "google-token-user-page-no-followers")
        val lone = server.state.createUser("Lone")

        val activity = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, lone.id)).setup().also { screens += it }.get()
        val viewModel = followersSection(activity).viewModel.value as UserPageViewModel
        waitFor("the page was not loaded") { viewModel.userPageState.value.userId == lone.id }
        val section = followersSection(activity).binding
        section.executePendingBindings()
        assertEquals(View.GONE, section.followersInclude.root.visibility)
    }
}
