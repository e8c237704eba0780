package tv.quasalia.start

import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.util.CryptoUtils
import unnamed.ApiError
import unnamed.BonusListener
import unnamed.FCMUtils

/**
 * Firebase starts with the app, as the manifest's FirebaseInitProvider and component registrars set
 * it up from the local placeholder project, so the code that calls it at start runs.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest {
    @Before
    fun startFirebase() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
    }

    /** The hub's push registration: the placeholder project gets no token, so nothing is sent and the caller gets an error. */
    @Test
    fun pushRegistrationSendsNothingWithoutAToken() {
        var answered = false
        var failed = false
        FCMUtils.getInstance(RuntimeEnvironment.getApplication()).registerToken(object : BonusListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                answered = true
            }

            override fun onError(error: ApiError?) {
                failed = true
            }
        })
        val token = FirebaseMessaging.getInstance().token
        val end = System.currentTimeMillis() + 30_000
        while (!token.isComplete && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(token.isComplete)
        assertFalse(token.isSuccessful)
        assertFalse(answered)
        assertTrue(failed)
    }

    /** A stored value that no longer decrypts is reported to Crashlytics and read as none. */
    @Test
    fun undecryptableValueReadsAsNone() {
        assertNull(CryptoUtils.decryptData("ENC_AAAA"))
    }
}
