package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.EventRecruitStatus.LiveEventRecruitApplyType
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames

/**
 * The event recruiting screen's answers (EventRecruitCallback), opened by its link against the stand-in: a status
 * that can't be loaded shows the server's message for a 404 and the generic text otherwise, and closes the screen;
 * a refused application (the page's Apply, then its confirmation) tells why from the server's message, a 404 marks
 * the user not eligible and a 403 closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class EventRecruitCallbackTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    /** The event's recruiting screen as its link opens it (its page's indicator animates: frames run only as the clock moves). */
    private fun open(eventId: Long): EventRecruitActivity {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(EventRecruitActivity::class.java,
            tv.quasalia.testing.route("https://streaming.example/e/$eventId/recruit")).setup().also { opened += it }.get()
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    private fun shows(view: View, label: String) = findComposeRoot(view)?.let { label in texts(it) } == true

    /** Taps the clickable node of [view]'s Compose content that shows [label]. */
    private fun tap(view: View, label: String) {
        val root = findComposeRoot(view)!!.also { it.measureAndLayoutForTest() }
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The page's Apply, then the footer's confirmation. */
    private fun apply(activity: EventRecruitActivity) {
        waitFrames("no Apply") { shows(activity.binding.content, "Apply") }
        tap(activity.binding.content, "Apply")
        waitFrames("no confirmation") { shows(activity.binding.footer, "Cancel") }
        tap(activity.binding.footer, "Apply")
    }

    @Test
    fun aStatusThatCantBeLoadedTellsWhy() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        // No such event: the stand-in's 404 names it.
        val activity = open(999_999)
        waitFrames("the screen did not close") { activity.isFinishing }
        assertEquals("no such event: 999999", toast())
    }

    @Test
    fun aStatusLoadWithNoAnswerTellsAndCloses() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)
        server.faults.cutOff("/v5/live/event/${event.id}/recruit")
        val activity = open(event.id)
        waitFrames("the screen did not close") { activity.isFinishing }
        assertEquals(context.getString(2131953286), toast())
    }

    @Test
    fun aRefusedApplicationTellsWhy() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)
        val path = "/v5/live/event/${event.id}/recruit/apply"
        val activity = open(event.id)
        val status = { activity.viewModel.statusFlow.value.eventApplyType }

        // A server error tells the server's message; the user may still apply.
        server.faults.fail(path, 500)
        apply(activity)
        waitFrames("no refusal told") { toast() == "server error 500 on $path" }
        assertEquals(LiveEventRecruitApplyType.APPLY_YET, status())
        // A 404 marks the user not eligible.
        server.faults.fail(path, 404)
        apply(activity)
        waitFrames("no refusal told") { toast() == "server error 404 on $path" }
        assertEquals(LiveEventRecruitApplyType.NOT_ELIGIBLE, status())
        // A 403 (this user may not apply) tells why and closes the screen.
        val again = open(server.state.addEvent("Summer Cup", 3600).id)
        server.faults.fail("/v5/live/event/${again.eventId}/recruit/apply", 403)
        apply(again)
        waitFrames("the screen did not close") { again.isFinishing }
        assertEquals("server error 403 on /v5/live/event/${again.eventId}/recruit/apply", toast())
    }
}
