package unnamed

import android.content.Context
import java.util.Locale
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.stub.keystore.AndroidKeyStoreStandIn

/** The headers every API request and the live sockets carry (ApiClient2, RoomSocketListener): the session's token, the agent, country and language; empty ones left out. */
@RunWith(RobolectricTestRunner::class)
class NetworkHeadersTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val savedLocale = Locale.getDefault()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        AuthTokenStore.current = null
        Locale.setDefault(savedLocale)
    }

    private fun headers(): okhttp3.Headers {
        val builder = Request.Builder().url("http://127.0.0.1/")
        NetworkHeaders.INSTANCE.applyHeaders(context, builder)
        return builder.build().headers
    }

    @Test
    fun signedInRequestsCarryTheTokenAndTheLocale() {
        Locale.setDefault(Locale.JAPAN)
        AuthTokenStore.sessionManager.saveSession(context, AuthTokenStore().apply {
            accessToken = TokenCipher.instance.encrypt("tok-1"); userId = 1L
        })
        val headers = headers()
        assertEquals("Bearer tok-1", headers["Authorization"])
        assertEquals("jp", headers["X-Quasalia-Country"])
        assertEquals("ja", headers["X-Quasalia-Language"])
        assertTrue(headers["User-Agent"]!!, headers["User-Agent"]!!.startsWith("Quasalia/"))
    }

    @Test
    fun missingValuesAreLeftOut() {
        AuthTokenStore.sessionManager.saveSession(context, null)
        Locale.setDefault(Locale("en"))
        val headers = headers()
        assertNull(headers["Authorization"])
        assertNull(headers["X-Quasalia-Country"])
        assertEquals("en", headers["X-Quasalia-Language"])

        val map = HashMap<String, String>()
        NetworkHeaders.putIfPresent("a", "1", map)
        NetworkHeaders.putIfPresent("b", "", map)
        NetworkHeaders.putIfPresent("", "3", map)
        NetworkHeaders.putIfPresent("c", null, map)
        assertEquals(mapOf("a" to "1"), map)
    }
}
