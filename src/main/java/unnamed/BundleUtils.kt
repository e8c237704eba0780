package unnamed

import android.os.Bundle
import android.os.Parcelable

/** Bundle reads in call form. */
object BundleUtils {
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelableCompat(key, clazz)
}
