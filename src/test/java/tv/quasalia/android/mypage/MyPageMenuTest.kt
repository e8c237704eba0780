package tv.quasalia.android.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.R
import tv.quasalia.android.AboutActivity
import tv.quasalia.android.AccountActivity
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.android.SignupHomeActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.openMyPage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.LoginResultIntent
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * The MY_PAGE tab's toolbar menu (MyPageMenuListener):
 * - About opens the about screen, which shows its header and rows.
 * - Edit profile opens the profile edit screen through the page's launcher; an OK answer from it
 *   reloads the page.
 * - Account opens the account screen; when it answers with a new SNS sign-up, the sign-up event
 *   count starts again and the hub takes the answer as its intent.
 * - The menu shows its four items by their titles; Settings opens the settings screen.
 * - The profile's Log out signs the user out on this device and the hub opens sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageMenuTest {
    private val screens = mutableListOf<ActivityController<*>>()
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
        destroyOpened(screens)
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aboutItemOpensTheAboutScreen() {
        signUp(context, "google-token-menu-about")
        val (hub, tab) = openMyPage(context)

        tab.binding.toolbar.menu.performIdentifierAction(R.id.action_about, 0)
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals("About", about.binding.actionHeader.headerTitle)
        assertEquals("Terms of use", (about.binding.termsOfUseRow.titleText as TextView).text.toString())
        assertEquals("20.3.0", (about.binding.versionRow.valueText as TextView).text.toString())
    }

    @Test
    fun profileEditItemReloadsThePageOnAnOkAnswer() {
        val userId = signUp(context, "google-token-menu-edit")
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        tab.binding.toolbar.menu.performIdentifierAction(R.id.action_edit_profile, 0)
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ProfileEditActivity::class.java.name, intent.component!!.className)
        assertEquals(userId, intent.getParcelableExtra<tv.quasalia.service.data.User>("user")!!.id)

        server.state.user(userId).name = "Renamed Owner"
        shadowOf(hub).receiveResult(intent, Activity.RESULT_OK, null)
        waitFor("page not reloaded") { profile.binding.profileView.nameText.text.toString() == "Renamed Owner" }
    }

    @Test
    fun accountItemHandsANewSignUpToTheHub() {
        signUp(context, "google-token-menu-account")
        val (hub, tab) = openMyPage(context)
        AppPreferences.get(context).setCountSendSignupEvent(2)

        tab.binding.toolbar.menu.performIdentifierAction(R.id.action_account, 0)
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, intent.component!!.className)

        val answer = LoginResultIntent(true, SnsInfo(SnsInfo.Type.GOOGLE, "google-token-linked")).store(Intent())
        shadowOf(hub).receiveResult(intent, Activity.RESULT_OK, answer)
        assertEquals(0, AppPreferences.get(context).getCountSendSignupEvent())
        assertEquals(answer, hub.intent)
    }

    @Test
    fun theMenuShowsItsFourItemsAndSettingsOpensTheSettingsScreen() {
        signUp(context, "google-token-menu-settings")
        val (hub, tab) = openMyPage(context)
        val menu = tab.binding.toolbar.menu
        assertEquals(listOf("Edit profile", "Account", "Settings", "About"),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })

        menu.performIdentifierAction(R.id.action_edit_settings, 0)
        assertEquals(SettingActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutSignsTheUserOutAndOpensSignUp() {
        signUp(context, "google-token-menu-logout")
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()

        profile.binding.logoutButton.performClick()
        var next: Intent? = null
        waitFor("the hub opens no sign-up") { next = shadowOf(hub).nextStartedActivity ?: next; next != null }
        assertEquals(SignupHomeActivity::class.java.name, next!!.component!!.className)
        assertFalse(AuthTokenStore.isLoggedIn(context))
    }
}
