package tv.quasalia.android

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import org.junit.After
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
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.startManifestProvider
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.TooltipNoticeUiState

/** The hub's bottom navigation: a tap on the notice tooltip (ClickListenerDispatcher kind 0) marks it shown, so it closes. */
@RunWith(RobolectricTestRunner::class)
class NavigationNoticeTapTest {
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

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    @Test
    fun tappingTheNoticeTooltipClosesIt() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val hub = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val hubModel = ViewModelProvider(hub)[EntranceActivity.EntranceViewModel::class.java]
        hubModel.sharedState.value = TooltipNoticeUiState(2, 1, 0, false, true)
        assertTrue(hubModel.sharedState.value.shouldShow)

        val navigation = allFragments(hub.supportFragmentManager.fragments).filterIsInstance<AppNavigationFragment>().first()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(navigation.binding!!.tooltipContainer) ?: error("no tooltip content")
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        val text = hub.getString(R.string.notice_tooltip_counts, 2, 1, 0)
        val node = semanticsNodes(root.semanticsOwner.rootSemanticsNode).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        } ?: error("no tooltip \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(hubModel.sharedState.value.hasAlreadyShown)
        assertFalse(hubModel.sharedState.value.shouldShow)
        controller.pause().stop().destroy()
    }
}
