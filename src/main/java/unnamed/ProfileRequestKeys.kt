package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadOnlyProperty

/**
 * Firebase Sessions' session store as R8 merged it into the app (SuspendBlock kind 1 writes the
 * session id into its preferences store; ScreenEventCollector kind 18 keeps the session data it
 * read back in [current]).
 */
class ProfileRequestKeys(@JvmField val context: Context) {
    /** The latest session data read from the store. */
    @JvmField
    val current = AtomicReference<Any?>(null)

    companion object {
        /** The preferences store the session id is kept in, one per application context. */
        @JvmField
        val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("firebase_sessions")
    }
}

/**
 * The session data read back from the store (firebase-sessions' FirebaseSessionsData, which is Kotlin-internal in the
 * library): the session id, or null before one was written.
 */
class ProfileRequest(@JvmField val sessionId: String?)

/** The store's delegated properties, in the order the delegate is read with (0: the session store). */
object ProfileRequestKeysCompanion {
    @JvmField
    val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(ProfileRequestKeys::context)
}
