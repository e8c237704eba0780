package tv.quasalia.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import unnamed.ConfigurableDispatcher

/**
 * 引数の値にnullableを許可するFragment引数用のデリゲート
 **/
class NullableFragmentArgumentDelegate<T : Any?> : ReadWriteProperty<Fragment, T?> {

    var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // A null cache is read again from the arguments, so a stored null is looked up on every
        // access.
        if (value == null) {
            val args = thisRef.arguments
            if (args != null) {
                // This is an unchecked cast, so a stored value of another type fails only where
                // the result is used.
                value = args.get(property.name) as T
            } else {
                // Reading before any arguments have been set goes to
                // ConfigurableDispatcher.throwIllegalState.
                ConfigurableDispatcher.throwIllegalState("Cannot read property ${property.name} if no arguments have been set")
            }
        }
        return value
    }

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        var args = thisRef.arguments
        if (args == null) {
            args = Bundle()
            thisRef.arguments = args
        }
        val key = property.name
        this.value = value
        // Order matters: String precedes CharSequence and Parcelable precedes Serializable, so the
        // more specific put wins. A null value removes any older entry under the key; a type
        // matching no branch writes nothing and leaves any older entry under the key.
        when (value) {
            null -> args.remove(key)
            is String -> args.putString(key, value)
            is Int -> args.putInt(key, value)
            is Short -> args.putShort(key, value)
            is Long -> args.putLong(key, value)
            is Byte -> args.putByte(key, value)
            is ByteArray -> args.putByteArray(key, value)
            is Char -> args.putChar(key, value)
            is CharArray -> args.putCharArray(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is Float -> args.putFloat(key, value)
            is Bundle -> args.putBundle(key, value)
            is Binder -> args.putBinder(key, value)
            is Parcelable -> args.putParcelable(key, value)
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                // Lists whose elements are all Parcelable are stored as a Parcelable list.
                val parcelableArrayList = value.mapNotNull { it as? Parcelable }
                args.putParcelableArrayList(key, ArrayList(parcelableArrayList))
            } else {
                args.putSerializable(key, value)
            }
            is Serializable -> args.putSerializable(key, value)
        }
    }
}
