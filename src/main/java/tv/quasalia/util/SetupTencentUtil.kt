package tv.quasalia.util

import android.content.Context

/**
 * Readies the Tencent LiteAV SDK (live broadcast, TRTC, short-video editing) before a screen uses it:
 * its native library is loaded once per process. A failed load is kept, so a screen can report it
 * ([getLastErrorInfo]) and tell the user; the next call tries again.
 */
object SetupTencentUtil {
    private const val LIBRARY = "liteavsdk"

    private var isSetUp = false
    private var lastError: Throwable? = null

    @JvmStatic
    @Synchronized
    fun setupIfNeeded(context: Context): Boolean {
        if (isSetUp) return true
        try {
            System.loadLibrary(LIBRARY)
            isSetUp = true
            lastError = null
        } catch (e: Throwable) {
            lastError = e
        }
        return isSetUp
    }

    @JvmStatic
    @Synchronized
    fun getLastErrorInfo(): Throwable? = lastError
}
