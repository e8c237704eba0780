package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.osslicense.OssLicensesListActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** The events part's info screens, each started the way its starter starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsAndInfoScreensTest {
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
    fun aboutLicenceRowOpensTheLicenceListWhoseBackCloses() {
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(context, AboutActivity::class.java)).setup().get()
        // The rows scroll under the header: the user scrolls down to the licences row, then taps it.
        val row = about.binding.licenseRow.rowLayout as View
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        assertNull(unseenControl(row))
        row.performClick()
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(OssLicensesListActivity::class.java.name, intent.component!!.className)

        val licences = Robolectric.buildActivity(OssLicensesListActivity::class.java, intent).setup().get()
        val root = findComposeRoot(licences.window.decorView)!!
        waitFor("no title") { root.measureAndLayoutForTest(); nodeWithText(root, "Open source licences") != null }
        nodeWithText(root, "Back")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(licences.isFinishing)
    }

    @Test
    fun betaFeaturesTurnOffClosesWhenNoBetaFeatureIsLeftOn() {
        // Nothing in the tree starts it (its starter is in no file): opened by its class.
        val beta = Robolectric.buildActivity(BetaFeatureListActivity::class.java, Intent(context, BetaFeatureListActivity::class.java)).setup().get()
        val root = findComposeRoot(beta.window.decorView)!!
        waitFor("no title") { root.measureAndLayoutForTest(); nodeWithText(root, "Beta features") != null }
        nodeWithText(root, "Turn off beta features")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The switch goes off in the app's preferences store first (BetaFeaturesOffTask).
        waitFor("the list did not close") { beta.isFinishing }
    }
}
