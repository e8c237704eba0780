package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.api.StandIns
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames

/**
 * The broadcast's prepare form (EventSelectNames' GiftFragmentContent): its title field is labelled "Live title",
 * and the title typed there goes on air. The radio screen is set up as in RadioBroadcastActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class LivePrepareFormTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandIns.start(context).also { AuthTokenStore.current = null }
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theLabelledTitleFieldTitlesTheLive() {
        val userId = signUp(context, "google-token-prepare-title")
        val intent = Intent(context, RadioBroadcastActivity::class.java).putExtra("isPrivateRoom", false).putExtra("isTwoShot", false)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, intent).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        activity.binding.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val form = activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog") as DialogFragment
        fun titleField(): SemanticsNode? = findComposeRoot(form.requireDialog().window!!.decorView)
            ?.let { it.measureAndLayoutForTest(); nodeWithText(it, "Live title") }?.takeIf { SemanticsActions.SetText in it.config }
        waitFrames("the prepare form shows no field labelled Live title") { titleField() != null }
        titleField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Late talk"))
        waitFrames("the title field does not show the typed title") { titleField()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Late talk" }
        startFromPrepareForm(activity)
        waitFor("the live is not on air with the typed title") { server.state.liveOf(userId)?.title == "Late talk" }
    }
}
