package tv.quasalia.service

import android.content.Context
import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.App
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** A direct message push reaches the app's flows: a new message to the signed-in user, and a deleted message. */
@RunWith(RobolectricTestRunner::class)
class DirectMessagePushTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(ForegroundFCMService::class.java).create().get().handleIntent(intent)
    }

    private fun message(id: String) = arrayOf(
        "id" to id, "user_id" to "77", "body" to "hello", "background_image_url" to "https://img.example/bg.png",
        "header_image_url" to "https://img.example/h.png", "footer_image_url" to "https://img.example/f.png",
        "font_color" to "#000000", "details_button_color" to "#ffffff", "created" to "1700000000",
    )

    @Test
    fun directMessagePushesReachTheAppFlows() {
        val me = signUp(context, "google-token-dm-push")
        val app = App.instance
        val newMessages = mutableListOf<Any>()
        val messages = mutableListOf<Any>()
        val jobs = listOf(
            GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { app.newDirectMessageFlow.collect { newMessages += it } },
            GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { app.directMessageFlow.collect { messages += it } },
        )
        try {
            // A message to someone else is dropped; one to the signed-in user comes with the free messages left.
            push("kind" to "direct_message", "target_user_id" to "${me + 1}", "remaining_free_messages" to "2", *message("501"))
            push("kind" to "direct_message", "target_user_id" to "$me", "remaining_free_messages" to "3", *message("502"))
            waitFor("the new message reaches App.newDirectMessageFlow") { newMessages.isNotEmpty() }
            val info = newMessages.single() as NewDirectMessageInfo
            assertEquals(502L, info.directMessage.messageId)
            assertEquals("hello", info.directMessage.body)
            assertEquals(3, info.freeSendableCount)
            // A deleted message's push hands the message on to the open chat.
            push("kind" to "direct_message_delete", "deletion_reason_kind" to "2", *message("502"))
            waitFor("the deleted message reaches App.directMessageFlow") { messages.isNotEmpty() }
            assertEquals(502L, (messages.single() as DirectMessage).messageId)
        } finally {
            jobs.forEach { it.cancel() }
        }
    }
}
