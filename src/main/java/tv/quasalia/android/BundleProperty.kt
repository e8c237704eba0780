/*
 * Backs a Movie-typed delegated property with the owner's Recoverable bundle. Reads look up the
 * explicit key or, when that is null, the property name, and writes store the value both in a
 * local field and in that bundle. saveToBundle picks the Bundle put method that fits the value's
 * runtime type.
 */
package tv.quasalia.android

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import tv.quasalia.service.data.Movie
import tv.quasalia.util.Recoverable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads the value from the owner's bundle, falling back to the last assigned value.
 */
class BundleProperty(private val owner: Recoverable, private val key: String?)
    : ReadWriteProperty<Any?, Movie>
{
    /**
     * Fallback used when the bundle has no entry for the key; being lateinit, a read before any
     * assignment with the key absent throws.
     */
    lateinit var value: Any

    override fun getValue(thisRef: Any?, property: KProperty<*>): Movie {
        return (owner.bundle[key ?: property.name] ?: value) as Movie
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Movie) {
        this.value = value
        saveToBundle(value, key ?: property.name)
    }

    fun saveToBundle(value: Any, key: String) {
        // Branch order matters because the later, wider types also match earlier ones: String
        // before CharSequence, Bundle before Parcelable, and ArrayList and boxed primitives before
        // Serializable. Lists keep only their Parcelable elements, and any other type throws
        // IllegalStateException.
        when (value) {
            is String -> owner.bundle.putString(key, value)
            is Int -> owner.bundle.putInt(key, value)
            is Short -> owner.bundle.putShort(key, value)
            is Long -> owner.bundle.putLong(key, value)
            is Byte -> owner.bundle.putByte(key, value)
            is ByteArray -> owner.bundle.putByteArray(key, value)
            is Char -> owner.bundle.putChar(key, value)
            is CharArray -> owner.bundle.putCharArray(key, value)
            is CharSequence -> owner.bundle.putCharSequence(key, value)
            is Float -> owner.bundle.putFloat(key, value)
            is Boolean -> owner.bundle.putBoolean(key, value)
            is Bundle -> owner.bundle.putBundle(key, value)
            is Binder -> BundleCompat.putBinder(owner.bundle, key, value)
            is Parcelable -> owner.bundle.putParcelable(key, value)
            is ArrayList<*> -> owner.bundle.putParcelableArrayList(
                key,
                ArrayList(value.filterIsInstance<Parcelable>())
            )
            is Serializable -> owner.bundle.putSerializable(key, value)
            else -> throw IllegalStateException("Type is not supported")
        }
    }
}
