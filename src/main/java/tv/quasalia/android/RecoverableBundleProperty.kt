/*
 * Backs a MoviePublishVModel property with the Recoverable's bundle, here the activity's
 * recoverableModel. Getting looks up the given key, or the property name when the key is null, and
 * falls back to the last assigned value, starting from default. Setting records that value, then
 * putValue either removes the key for null or stores the value with the Bundle put method matching
 * its runtime type.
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

import tv.quasalia.model.MoviePublishVModel
import tv.quasalia.util.Recoverable

class RecoverableBundleProperty(private val recoverable: Recoverable, private val key: String?,
                                private val default: Any?) : ReadWriteProperty<Any?, MoviePublishVModel?> {
    private var cachedValue: Any? = default

    override fun getValue(thisRef: Any?, property: KProperty<*>): MoviePublishVModel? {
        val bundle = recoverable.bundle
        return (bundle.get(this.key ?: property.name) ?: cachedValue) as MoviePublishVModel?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MoviePublishVModel?) {
        cachedValue = value

        putValue(value, key ?: property.name)
    }

    fun putValue(value: Any?, key: String) {
        if (value == null) {
            recoverable.bundle.remove(key)

            return
        }

        val bundle = recoverable.bundle
        // The first matching branch wins: Bundle and Binder are tested before Parcelable, String
        // before CharSequence, and everything else before Serializable; a type none of them covers
        // throws IllegalStateException.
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
                // Only Parcelable elements are kept; others are dropped without notice.
                val list = value.mapNotNull { it as? Parcelable }
                bundle.putParcelableArrayList(key, ArrayList(list))
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> error("Type is not supported")
        }
    }
}
