/*
 * Stores a Fragment property in the fragment's arguments Bundle under the property's name, and
 * keeps the last value in a field. Reads go to the Bundle only while that field is null, and fall
 * back to defaultValue. Writes update the field and create the arguments Bundle if it is missing.
 * They then pick the Bundle put method from the value's runtime type.
 */
package tv.quasalia.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import unnamed.Errors

class FragmentArgumentDelegate<T : Any>(val defaultValue: T? = null) : ReadWriteProperty<Fragment, T> {
    var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A Bundle without this key leaves the cached field null, so the next read looks in the
        // Bundle again.
        if (value == null) {
            val args: Bundle? = thisRef.arguments
            if (args == null) {
                Errors.illegalState("Cannot read property ${property.name} if no arguments have been set")
            }
            @Suppress("UNCHECKED_CAST")
            value = args[property.name] as T?
        }
        // The cached value comes first, then defaultValue; with neither, the read ends in
        // Errors.illegalState.
        return value ?: defaultValue ?: Errors.illegalState("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args: Bundle? = thisRef.arguments
        val bundle = if (args == null) {
            val bundle = Bundle()
            thisRef.arguments = bundle
            bundle
        } else {
            args
        }

        val key = property.name
        this.value = value

        // Branch order matters because each later type also matches some earlier values: String
        // must come before CharSequence, Bundle before Parcelable, and ArrayList before
        // Serializable.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Short -> bundle.putShort(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Long -> bundle.putLong(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Float -> bundle.putFloat(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Binder -> bundle.putBinder(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is ArrayList<*> -> {
                // Lists holding only Parcelables are stored as a Parcelable list, any other list as Serializable
                if (value.any { it !is Parcelable }) {
                    bundle.putSerializable(key, value)
                } else {
                    // An empty list also lands here, because any() on it is false.
                    val parcelables = ArrayList(value.filterIsInstance<Parcelable>())
                    bundle.putParcelableArrayList(key, parcelables)
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> Errors.illegalState("Type ${value::class.java.canonicalName} of property ${property.name} is not supported")
        }
    }
}
