package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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
import tv.quasalia.service.KtApiError
import tv.quasalia.service.data.EventRecruitStatus
import tv.quasalia.service.data.EventRecruitStatus.LiveEventRecruitApplyType
import tv.quasalia.stub.server.StandInServer

/**
 * The event recruiting screen's answers (EventRecruitCallback), given the errors its request
 * observer hands on: a status that can't be loaded shows the server's message for a 404 and the
 * generic text otherwise; a refused application tells why, from the server's message or else the
 * text its status picks, and a 404 marks the user not eligible.
 */
@RunWith(RobolectricTestRunner::class)
class EventRecruitCallbackTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    /** The screen without an event id: it closes in onCreate and sends no request of its own. */
    private fun screen(): EventRecruitActivity = Robolectric.buildActivity(
        EventRecruitActivity::class.java, Intent(context, EventRecruitActivity::class.java).putExtra("eventId", 0L)
    ).setup().get()

    private fun error(status: Int, body: String): KtApiError {
        val request = Request.Builder().url("http://127.0.0.1/v5/live/event/1/recruit").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("x")
            .body(body.toResponseBody()).build()
        return KtApiError(ApiError(null, response, Exception()), false)
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun aStatusThatCantBeLoadedTellsWhy() {
        val callback = EventRecruitCallback(screen(), 3)
        callback.invoke(error(404, """{"message":"no such event"}"""))
        assertEquals("no such event", toast())
        callback.invoke(error(404, "{}"))
        assertEquals(context.getString(2131953041), toast())
        // Only a 404's body is read.
        callback.invoke(error(500, """{"message":"server error"}"""))
        assertEquals(context.getString(2131953286), toast())
    }

    @Test
    fun aStatusLoadWithNoAnswerTellsAndCloses() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)
        server.faults.cutOff("/v5/live/event/${event.id}/recruit")
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(EventRecruitActivity::class.java,
            tv.quasalia.testing.route("https://streaming.example/e/${event.id}/recruit")).setup()
        tv.quasalia.testing.waitFrames("the screen did not close") { controller.get().isFinishing }
        assertEquals(context.getString(2131953286), toast())
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefusedApplicationTellsWhy() {
        val activity = screen()
        activity.viewModel.mutableStatus.value = EventRecruitStatus(apply = LiveEventRecruitApplyType.APPLY_YET.type)
        val status = { activity.viewModel.statusFlow.value.eventApplyType }
        val callback = EventRecruitCallback(activity, 1)

        callback.invoke(error(500, "{}"))
        assertEquals(context.getString(2131953286), toast())
        assertEquals(LiveEventRecruitApplyType.APPLY_YET, status())

        callback.invoke(error(404, "{}"))
        assertEquals(context.getString(2131953041), toast())
        assertEquals(LiveEventRecruitApplyType.NOT_ELIGIBLE, status())

        callback.invoke(error(403, "{}"))
        assertEquals(context.getString(2131953042), toast())
        callback.invoke(error(403, """{"message":"closed to you"}"""))
        assertEquals("closed to you", toast())
    }
}
