/*
 * Property delegate that keeps a nullable Movie in the bundle of a Recoverable, under the given
 * key or the property's name. A read returns the bundle entry, or the fallback value when the
 * entry is missing, cast to Movie. A write records the value as the new fallback and stores it
 * with the Bundle setter matching its runtime type. Writing null removes the entry.
 */
package tv.quasalia.android

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.core.app.BundleCompat
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.quasalia.service.data.Movie
import tv.quasalia.util.Recoverable

class MoviePickerAddLinkBundleDelegate(
        private val recoverable: Recoverable,
        private val key: String?,
        private var fallbackValue: Any?
) : ReadWriteProperty<Any?, Movie?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Movie? {

        // A null key means the property's name is used, for example "linkToMovie".
        val value = getBundle().get(key ?: property.name)

        // The bundle entry takes priority over the fallback. A stored value of another type makes
        // the cast throw ClassCastException.
        return (value ?: fallbackValue) as Movie?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Movie?) {
        // Keeping the fallback current lets reads succeed even after the bundle has lost the
        // entry.
        fallbackValue = value
        saveValue(value, key ?: property.name)
    }

    private fun getBundle() = recoverable.getBundle()

    private fun saveValue(value: Any?, key: String) = with(getBundle()) {
        if (value != null) {
            // Branches are tried in order. Bundle is checked before Parcelable, and String before
            // CharSequence. An ArrayList keeps only its Parcelable elements: a list holding a
            // Movie and a String is stored as a list with just the Movie.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Short -> putShort(key, value)
                is Long -> putLong(key, value)
                is Byte -> putByte(key, value)
                is ByteArray -> putByteArray(key, value)
                is Char -> putChar(key, value)
                is CharArray -> putCharArray(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is Bundle -> putBundle(key, value)
                is Binder -> BundleCompat.putBinder(this, key, (value as IBinder?))
                is Parcelable -> putParcelable(key, value)
                is ArrayList<*> -> putParcelableArrayList(key, ArrayList(value
                        .filterIsInstance<Parcelable>()))
                is Serializable -> putSerializable(key, value)
                else -> {
                    // Any type not listed is refused with an exception.
                    throw IllegalStateException("Type is not supported")
                }
            }
        } else {
            // After a null write, the entry is gone and the fallback is null, so reads return
            // null.
            remove(key)
        }
    }
}
