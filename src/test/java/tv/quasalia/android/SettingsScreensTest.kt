package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.provider.FirebaseInitProvider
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.updatechecker.ForceUpdateActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.ApiServer
import unnamed.AuthTokenStore

/** The settings part's screens against the server stand-in, started by the intents their starters build. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun forceUpdateStaysOpenAndOkOpensTheStoreListing() {
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, Intent(context, ForceUpdateActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.force_update_text), dialogMessage(dialog))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, store.dataString)
        // OK leaves the dialog up: the update is required.
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    private fun openResult(eventId: Long): EventResultActivity {
        // The finished events list (EventResultListFragment, left out) opens a result this way.
        val intent = Intent(context, EventResultActivity::class.java).putExtra("event_id", eventId)
        return Robolectric.buildActivity(EventResultActivity::class.java, intent).setup().get()
    }

    private fun tabTitles(activity: EventResultActivity) = (0 until activity.binding.tabLayout.tabCount).map {
        QuasaliaTabLayout.getTabTextView(activity.binding.tabLayout.getTabAt(it)!!)!!.text.toString()
    }

    @Test
    fun eventResultShowsTheFinishedEventsTabs() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val plain = server.state.addEvent("Winter Cup", -60)
        val withResult = server.state.addEvent("Autumn Cup", -60).apply { resultLink = "https://streaming.example/pages/autumn-result" }

        val activity = openResult(plain.id)
        waitFor("the event was not shown") { activity.binding.actionHeader.headerTitle == "Winter Cup" }
        waitFor("the tabs did not show") { activity.binding.tabLayout.tabCount == 2 }
        assertEquals(listOf("Ranking", "Details"), tabTitles(activity))

        // An event with a result page shows it in place of the rankings.
        val result = openResult(withResult.id)
        waitFor("the result's tabs did not show") { result.binding.tabLayout.tabCount == 2 }
        assertEquals(listOf("Result", "Details"), tabTitles(result))
    }

    @Test
    fun eventResultOfAnUnknownEventCloses() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val activity = openResult(987654L)
        waitFor("the screen did not close") { activity.isFinishing }
        assertEquals(activity.getString(R.string.error_404), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun apiSettingListsTheServersAndStoresTheChosenOne() {
        // The my page menu's API server item opens this screen by class.
        val controller = Robolectric.buildActivity(ApiSettingActivity::class.java, Intent(context, ApiSettingActivity::class.java)).setup()
        val spinner = controller.get().findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ApiServer.entries.map { it.label }, (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // The stored choice (the stand-in's, as StandIns stores it) is the one shown.
        assertEquals(ApiServer.LOCAL.ordinal, spinner.selectedItemPosition)

        spinner.setSelection(ApiServer.PRODUCTION.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ApiServer.PRODUCTION, ApiServer.current())
        controller.pause().stop().destroy()
    }

    /** Taps the Compose node that shows [text] once it shows. */
    private fun tap(root: RootForTest, text: String) {
        waitFor("no \"$text\"") { root.measureAndLayoutForTest(); nodeWithText(root, text) != null }
        nodeWithText(root, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun settingsCacheRowOpensTheCacheScreenWhichDeletesTheCache() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
        tap(findComposeRoot(settings.window.decorView)!!, "Clear cache")
        waitFor("the cache screen did not open") { shadowOf(settings).peekNextStartedActivity() != null }
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(DeleteCacheActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(DeleteCacheActivity::class.java, intent).setup().get()
        val cached = java.io.File(activity.cacheDir, "thumbs/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024 * 1024)) }
        val root = findComposeRoot(activity.window.decorView)!!
        tap(root, "Delete cache")
        waitFor("the cache was not deleted") { !cached.exists() && ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        assertEquals(activity.getString(R.string.message_cache_deleted, 1.0f), dialogMessage(ShadowDialog.getLatestDialog()))

        // Nothing left: the screen says the cache is empty.
        tap(root, "Delete cache")
        waitFor("no empty cache toast") { ShadowToast.showedToast(activity.getString(R.string.message_cache_empty)) }
    }
}
