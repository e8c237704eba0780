package tv.quasalia.android

import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.service.data.fanclub.STATUS
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** Left-out files brought in under their users in the build, each run through that user against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class Leaves2Test {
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

    private fun logIn(user: ServerState.User) {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
    }

    /** Opens the fanclub chat (FanclubChatActivity.createIntent) as [viewer] and sends "hello" with its send button. */
    private fun sendInChat(owner: ServerState.User, viewer: ServerState.User): FanclubChatActivity {
        logIn(viewer)
        val info = FanclubEnterInfo(server.state.fanclubJson(owner, viewer))
        val intent = FanclubChatActivity.createIntent(context, info)
        val activity = Robolectric.buildActivity(FanclubChatActivity::class.java, intent).setup().also { opened += it }.get()
        activity.binding.messageInput.setText("hello")
        activity.binding.sendButton.performClick()
        waitFor("the message was not answered") { activity.viewModel.resultMessage.value != null }
        return activity
    }

    /** An outsider's message is refused: it comes back failed, with the server's message. */
    @Test
    fun fanclubChatRefusesAnOutsidersMessage() {
        val owner = server.state.createUser("owner")
        val activity = sendInChat(owner, server.state.createUser("outsider"))

        assertEquals(STATUS.FAILED, activity.viewModel.resultMessage.value!!.status)
        waitFor("no error message") { activity.viewModel.apiErrorMessage.value != null }
        assertEquals("this fanclub is for members", activity.viewModel.apiErrorMessage.value)
    }
}
