package unnamed

import android.os.Bundle
import android.os.Parcelable
import tv.quasalia.service.log.PlayMovieLog

/** Bundle reads in call form. */
object BundleUtils {
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelableCompat(key, clazz)

    /** The movie player's "logContext" argument (where the movie was opened from), by API 33's typed getter. */
    @JvmStatic
    fun getLogContext(bundle: Bundle): PlayMovieLog.Context? =
        bundle.getSerializable("logContext", PlayMovieLog.Context::class.java)
}
