package tv.quasalia.android

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.media.Session
import tv.quasalia.media.frame.flow.RawAudioIterator
import tv.quasalia.media.frame.flow.RawAudioOutput
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/**
 * The voice-over, asked for from the music menu's dubbing action with a BGM in the session: overwriting
 * asks first, clears the BGM and opens AudioDubbingActivity with its overwrite extra. (The screen itself
 * is not built here: its player and mixer allocate through the app's native media library, which is not
 * packaged for this host.)
 */
@RunWith(RobolectricTestRunner::class)
class AudioDubbingActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Session.reset()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        Session.reset()
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theMenusOverwriteDubbingAsksThenOpensTheDubbingScreen() {
        signUp(context, "dubbing-token-1")
        Session.setBgmAudio(object : RawAudioOutput {
            override fun getAudioSampleCount() = 0
            override fun newAudioIterator(sampleIndex: Int): RawAudioIterator? = null
        })
        val menu = Robolectric.buildActivity(MusicMenuActivity::class.java, MusicMenuActivity.createIntent(context)).setup().also { opened += it }.get()
        val menuRoot = menu.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        menuRoot.getChildAt(2).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The movie track and the BGM would both go: the menu asks first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(menu).nextStartedActivityForResult
        assertEquals(AudioDubbingActivity::class.java.name, started.intent.component!!.className)
        assertEquals(6, started.requestCode)
        assertEquals(true, started.intent.getBooleanExtra("overwrite", false))
        assertNull(Session.getBgmAudio())
    }
}
