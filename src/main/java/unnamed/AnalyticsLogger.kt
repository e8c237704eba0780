package unnamed

import android.util.Log
import com.cookpad.puree.Puree
import tv.quasalia.util.CrashlyticsLogger

/**
 * Hands the app's analytics logs (the tv.quasalia.service.log classes) to Puree, which collects
 * and sends them. A plain message goes to the crash-report breadcrumbs instead.
 */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun log(log: Any?) {
        if (log != null) Puree.send(log)
    }

    @JvmStatic
    @JvmOverloads
    fun log(message: String?, detail: Any? = null) {
        val text = if (detail != null) "$message: $detail" else message.toString()
        Log.w(TAG, text)
        CrashlyticsLogger.log(text)
    }

    @JvmStatic
    fun send(log: Any?) = log(log)

    @JvmStatic
    fun logEvent(log: Any?) = log(log)

    @JvmStatic
    fun reportEvent(log: Any?) = log(log)
}
