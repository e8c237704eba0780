package tv.quasalia.android

import android.content.Intent
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.BetaSwitchPreferences
import unnamed.QuasaliaDataStoreAccessor

/** The about screen (My Page's menu) follows the app's beta switch (AboutActivityCoroutine kinds 1 and 0). */
@RunWith(RobolectricTestRunner::class)
class AboutBetaStateTest {
    @Test
    fun theVersionRowShowsTheBetaSwitchWhileTheScreenIsStarted() {
        val context = RuntimeEnvironment.getApplication()
        startManifestProvider(context, FirebaseInitProvider::class.java)
        StandIns.start(context)
        @Suppress("UNCHECKED_CAST")
        val store = QuasaliaDataStoreAccessor.getQuasaliaDataStore(context) as DataStore<Preferences>
        suspend fun switch(on: Boolean) = store.edit { it[BetaSwitchPreferences.betaSwitchEnabledPref] = on }
        runBlocking { switch(false) }
        val screen = Robolectric.buildActivity(AboutActivity::class.java, Intent(context, AboutActivity::class.java)).setup()
        val version = screen.get().binding.versionRow.valueText as TextView
        try {
            waitFor("version without the mark") { version.text.toString() == "20.3.0" }
            runBlocking { switch(true) }
            waitFor("version with the beta mark") { version.text.toString() == "20.3.0 (beta)" }
            runBlocking { switch(false) }
            waitFor("the mark gone") { version.text.toString() == "20.3.0" }
        } finally {
            runBlocking { switch(false) }
            screen.pause().stop().destroy()
        }
    }
}
