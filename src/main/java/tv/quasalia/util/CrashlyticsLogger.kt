package tv.quasalia.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Breadcrumbs for crash reports: each message goes to the Firebase Crashlytics log, and with
 * [alsoLogcat] to logcat too. Before Firebase is initialised (FirebaseApp not set up) only logcat
 * gets it.
 */
object CrashlyticsLogger {
    private const val TAG = "Crashlytics"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, alsoLogcat: Boolean = false) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }
        crashlytics?.log(message)
        if (alsoLogcat || crashlytics == null) {
            Log.d(TAG, message)
        }
    }
}
