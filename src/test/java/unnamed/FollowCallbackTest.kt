package unnamed

import android.content.Context
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer

/**
 * The live profile sheet's follow answer (FollowCallback, through UserRelationActions): a failure
 * tells why, from a 403's body ("block" before "limit"), everything else being a server failure
 * (the success is MoviePlayerPageTest's sheet follow).
 */
@RunWith(RobolectricTestRunner::class)
class FollowCallbackTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val events = mutableListOf<RoomInfo>()

    @Subscribe
    fun onFollow(event: RoomInfo) {
        events += event
    }

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun error(status: Int, body: String): ApiError {
        val request = Request.Builder().url("http://127.0.0.1/v3/user/1/follow").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("x")
            .body(body.toResponseBody()).build()
        return ApiError(null, response, Exception())
    }

    @Test
    fun aFailedFollowTellsWhy() {
        val user = User(7L)
        val callback = FollowCallback(context, "STREAM", user)
        callback.onError(error(403, """{"error":"you are blocked and over the limit"}"""))
        callback.onError(error(403, """{"error":"follow limit reached"}"""))
        callback.onError(error(403, """{"error":"forbidden"}"""))
        callback.onError(error(500, """{"error":"blocked"}"""))
        assertEquals(listOf(FollowError.BLOCKED, FollowError.LIMIT, FollowError.SERVER, FollowError.SERVER), events.map { it.error })
        assertFalse(events.any { it.success })
        assertFalse(user.isFollow)
    }
}
