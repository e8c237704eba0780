package tv.quasalia.android.userpage

import android.app.AlertDialog
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore
import unnamed.UserPageProfileState

/**
 * The user page's profile tab for a user the viewer blocks: its menu button shows the alert, and OK
 * unblocks the user at the server stand-in (ClickActionHandler kind 4, UserActionClickListener).
 */
@RunWith(RobolectricTestRunner::class)
class UserPageUnblockTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun theBlockedUsersAlertUnblocks() {
        val me = server.state.user(signUp(context, "google-token-unblock"))
        val mika = server.state.createUser("Mika")
        me.blocks.add(mika.id)

        val page = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, mika.id)).setup()
        val tab = page.get().supportFragmentManager.findFragmentById(tv.quasalia.R.id.user_page_profile_container) as UserPageProfileFragment
        waitFrames("the page never showed the block") { (tab.viewModel.uiState.flow.value as UserPageProfileState?)?.isBlocking == true }

        tab.binding.menuButton.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Unblock this user?", org.robolectric.Shadows.shadowOf(alert).message.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFrames("the user was never unblocked") { mika.id !in me.blocks }
        waitFrames("the page never reloaded") { (tab.viewModel.uiState.flow.value as UserPageProfileState?)?.isBlocking == false }
        assertFalse(mika.id in me.blocks)
        page.destroy()
    }
}
