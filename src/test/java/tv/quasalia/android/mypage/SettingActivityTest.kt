package tv.quasalia.android.mypage

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import java.time.Duration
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
import tv.quasalia.android.SettingActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * MY_PAGE's settings button opens the settings screen; it shows the user's push notice switches as
 * the stand-in holds them, and switching one off is stored by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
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
    fun settingsSwitchStoresTheNoticeSetting() {
        val userId = signUp(context, "google-token-settings")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        server.state.user(userId).notificationSettings["comment"] = false
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}") as UserPageFragment
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.settingsButton.performClick()
        waitFor("no settings screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val root = findComposeRoot(settings.window.decorView)!!
        fun switch(name: String) = run {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.measureAndLayoutForTest()
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "notice_$name" }
        }
        fun state(name: String) = switch(name)?.config?.getOrNull(SemanticsProperties.ToggleableState)
        waitFor("no notice switches") { state("like") != null }
        assertEquals(ToggleableState.On, state("like"))
        assertEquals(ToggleableState.Off, state("comment"))

        switch("like")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("switch not stored") { server.state.user(userId).notificationSettings["like"] == false }
        waitFor("switch still on") { state("like") == ToggleableState.Off }
    }
}
