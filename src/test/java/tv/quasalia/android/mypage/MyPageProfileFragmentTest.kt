package tv.quasalia.android.mypage

import android.content.ClipboardManager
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

/**
 * The MY_PAGE tab's profile section: it shows the signed-in user's name and level from the page the
 * stand-in answers; its share button copies the user's profile link, its edit button opens the profile
 * edit screen for the user.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageProfileFragmentTest {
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
    fun profileShowsTheUserAndItsShareAndEditButtonsAct() {
        val userId = signUp(context, "google-token-profile")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        server.state.user(userId).name = "Page Owner"
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}") as UserPageFragment
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()

        waitFor("no profile name") { profile.binding.profileView.nameText.text.toString() == "Page Owner" }
        assertEquals("Lv. 1", profile.binding.profileView.levelText.text.toString())

        profile.binding.shareButton.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor("nothing copied") { clipboard.primaryClip != null }
        assertEquals("https://app.example/u/$userId", clipboard.primaryClip!!.getItemAt(0).text.toString())

        profile.binding.editButton.performClick()
        waitFor("no profile edit screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val edit = shadowOf(hub).nextStartedActivity
        assertEquals("tv.quasalia.android.ProfileEditActivity", edit.component!!.className)
        assertEquals(userId, edit.getParcelableExtra<tv.quasalia.service.data.User>("user")!!.id)
    }
}
