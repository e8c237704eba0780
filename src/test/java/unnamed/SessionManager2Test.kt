package unnamed

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.stub.keystore.AndroidKeyStoreStandIn

/**
 * The signed-in session (AuthTokenStore.sessionManager), which every request's token and every
 * "is this me" check rest on: kept in the "session" preferences, read back after a restart,
 * cleared on sign-out; the login level only rises (the level change dialog).
 */
@RunWith(RobolectricTestRunner::class)
class SessionManager2Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AuthTokenStore.sessionManager
    private val prefs get() = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() { AuthTokenStore.current = null }

    private fun signIn(userId: Long, name: String, token: String) {
        val store = AuthTokenStore()
        store.accessToken = TokenCipher.instance.encrypt(token)
        store.userId = userId
        store.userName = name
        manager.saveSession(context, store)
    }

    /** As after a restart: nothing in memory, the preferences read again. */
    private fun reload(): AuthTokenStore? {
        AuthTokenStore.current = null
        return manager.loadSession(context)
    }

    @Test
    fun aSavedSessionIsReadBackAndClearedOnSignOut() {
        assertNull(manager.loadSession(context))
        signIn(42L, "Aki", "tok-42")

        val loaded = reload()!!
        assertEquals(42L, loaded.userId)
        assertEquals("Aki", loaded.userName)
        assertEquals("tok-42", loaded.token())
        assertTrue(manager.isCurrentUser(context, 42L))
        assertFalse(manager.isCurrentUser(context, 43L))
        assertFalse(manager.isCurrentUser(context, null))

        // The level stored with the session goes with it.
        manager.updateLoginLevel(context, 4)
        manager.saveSession(context, null)
        assertNull(reload())
        assertFalse(prefs.contains("login_user_level"))
        assertFalse(manager.isCurrentUser(context, 42L))
        assertFalse(prefs.contains("login_user_id"))
    }

    @Test
    fun theLoginLevelOnlyRisesAndReportsARiseFromAKnownLevel() {
        assertFalse(manager.updateLoginLevel(context, 3))

        signIn(7L, "Lv", "tok-7")
        // From no level known yet: kept, but no rise to show.
        assertFalse(manager.updateLoginLevel(context, 3))
        assertEquals(3, reload()!!.userLevel)
        assertTrue(manager.updateLoginLevel(context, 5))
        assertEquals(5, reload()!!.userLevel)
        // The same level again or a lower one is no rise (the level-up dialog stays shut) and is not kept.
        assertFalse(manager.updateLoginLevel(context, 5))
        assertFalse(manager.updateLoginLevel(context, 4))
        assertEquals(5, reload()!!.userLevel)

        // Saving the session again (a new login answer) does not lose the level.
        signIn(7L, "Lv", "tok-7b")
        assertEquals(5, reload()!!.userLevel)
    }
}
