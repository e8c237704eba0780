package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports an error that the app handles and goes on from: a Throwable is recorded as a non-fatal
 * in Firebase Crashlytics, anything else (an API error, a message) goes to its log; both go to
 * logcat. Before Firebase is initialised only logcat gets them.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    @JvmOverloads
    fun report(error: Any? = null, detail: Any? = null) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }
        if (error is Throwable) {
            Log.e(TAG, detail?.toString() ?: error.toString(), error)
            if (detail != null) crashlytics?.log(detail.toString())
            crashlytics?.recordException(error)
        } else {
            val message = listOfNotNull(detail, error).joinToString(" ").ifEmpty { "error" }
            Log.w(TAG, message)
            crashlytics?.log(message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(error: Any? = null, detail: Any? = null) = report(error, detail)

    @JvmStatic
    fun reportNullable(error: Any?, detail: Any?) = report(error, detail)

    @JvmStatic
    fun log(error: Any?, detail: Any?) = report(error, detail)

    @JvmStatic
    fun logError(error: Any?, detail: Any?) = report(error, detail)

    @JvmStatic
    fun logIssue(error: Any?, detail: Any?) = report(error, detail)

    /** A message given in three parts (AppUtils.sizeOfDataType: prefix, type name, suffix). */
    @JvmStatic
    fun report(prefix: String, value: String, suffix: String) = report(null, prefix + value + suffix)
}
