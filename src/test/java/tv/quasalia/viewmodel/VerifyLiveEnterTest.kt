package tv.quasalia.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.BonusApi
import unnamed.LiveEnterMessageError
import unnamed.VerifyLiveEnterDialogState
import unnamed.VerifyLiveEnterRepository
import unnamed.VerifyLiveEnterUseCase

/**
 * The hub's check before a live is entered (VerifyLiveEnterDialogState over BonusApi against the
 * server stand-in): a live on air may be entered; a refusal stays for the dialog with the server's
 * message.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyLiveEnterTest {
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

    private fun <T> await(block: suspend () -> T): T {
        val deferred = GlobalScope.async(Dispatchers.Default) { block() }
        waitFor("no answer") { deferred.isCompleted }
        return deferred.getCompleted()
    }

    private fun post(path: String, form: Map<String, String>) = tv.quasalia.testing.post(context, path, form)

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    @Test
    fun enteringALiveIsCheckedFirst() {
        val liver = signUp("google-token-liver")
        post("/v4/live/start", mapOf("title" to "on air"))
        val quiet = signUp("google-token-quiet")
        signUp("google-token-viewer")

        val state = VerifyLiveEnterDialogState(VerifyLiveEnterUseCase(VerifyLiveEnterRepository(BonusApi(context))))
        assertTrue(await { state.check(liver, null) })
        assertNull(state.refusal)

        // A user with no live on air: refused, and the dialog keeps the server's message.
        assertEquals(false, await { state.check(quiet, "key") })
        val refusal = state.refusal as LiveEnterMessageError
        assertEquals("no live on air", refusal.message.getLocalizedMessage())
        state.dismiss()
        assertNull(state.refusal)
    }
}
