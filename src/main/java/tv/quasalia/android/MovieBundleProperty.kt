/*
 * Lets a Movie property live in the Recoverable's bundle, so it is saved with that bundle. Reading
 * uses the explicit key, or the property name when the key is null, and falls back to the last
 * written value, which starts as default. Writing updates that value, then putValue removes the
 * key for null or stores the value with the Bundle method for its runtime type.
 */
package tv.quasalia.android

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat

import java.io.Serializable
import java.util.ArrayList

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import tv.quasalia.service.data.Movie
import tv.quasalia.util.Recoverable

class MovieBundleProperty(private val recoverable: Recoverable, private val key: String?,
                          private val default: Any?) : ReadWriteProperty<Any?, Movie?> {
    private var cachedValue: Any? = default

    override fun getValue(thisRef: Any?, property: KProperty<*>): Movie? {
        val bundle = recoverable.bundle
        return (bundle.get(this.key ?: property.name) ?: cachedValue) as Movie?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Movie?) {
        cachedValue = value

        putValue(value, key ?: property.name)
    }

    fun putValue(value: Any?, key: String) {
        if (value == null) {
            recoverable.bundle.remove(key)

            return
        }

        val bundle = recoverable.bundle
        // Order matters: Bundle and Binder precede Parcelable, and Parcelable precedes
        // Serializable, so a value matching several branches uses the first; unlisted types throw
        // IllegalStateException.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Short -> bundle.putShort(key, value)
            is Long -> bundle.putLong(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Float -> bundle.putFloat(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Binder -> BundleCompat.putBinder(bundle, key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is ArrayList<*> -> {
                // Non-Parcelable elements are dropped, so a list of other objects is stored empty.
                val list = value.mapNotNull { it as? Parcelable }
                bundle.putParcelableArrayList(key, ArrayList(list))
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> error("Type is not supported")
        }
    }
}
