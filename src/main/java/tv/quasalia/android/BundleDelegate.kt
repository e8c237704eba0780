/*
 * Keeps a delegated property's value in the Bundle of a Recoverable. Each write saves a copy in
 * memory and puts the value into the bundle with the typed method that matches its runtime type.
 * Each read prefers the bundle entry and falls back to the in-memory copy. The key is the given
 * key, or the property name if none is given.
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
import tv.quasalia.util.Recoverable

/**
 * Property delegate that keeps its value in the bundle of a [Recoverable]
 */
class BundleDelegate<T : Any>(val recoverable: Recoverable,
    val key: String? = null) : ReadWriteProperty<Any?, T> {

  /**
   * Used for reads when the bundle has no entry. Because it is lateinit, reading before any set
   * throws, so the property must be set or already present in the bundle before it is read.
   */
  private lateinit var cachedValue: Any

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    val cacheKey = key ?: property.name
    // The cast to the generic T is unchecked, so a bundle entry of another type only fails where
    // the caller uses the result.
    return (recoverable.getBundle().get(cacheKey)
        ?: cachedValue) as T
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.cachedValue = value
    val key = key ?: property.name
    // The first matching branch wins. String comes before CharSequence, Bundle before Parcelable,
    // and arrays and ArrayList before Serializable, so each value reaches its most specific put
    // method.
    when (value) {
      is String?       -> recoverable.getBundle().putString(key, value)
      is Int           -> recoverable.getBundle().putInt(key, value)
      is Short         -> recoverable.getBundle().putShort(key, value)
      is Long          -> recoverable.getBundle().putLong(key, value)
      is Byte          -> recoverable.getBundle().putByte(key, value)
      is ByteArray?    -> recoverable.getBundle().putByteArray(key, value)
      is Char          -> recoverable.getBundle().putChar(key, value)
      is CharArray?    -> recoverable.getBundle().putCharArray(key, value)
      is CharSequence? -> recoverable.getBundle().putCharSequence(key, value)
      is Float         -> recoverable.getBundle().putFloat(key, value)
      is Boolean       -> recoverable.getBundle().putBoolean(key, value)
      is Bundle?       -> recoverable.getBundle().putBundle(key, value)
      is Binder        -> BundleCompat.putBinder(recoverable.getBundle(), key, value)
      is Parcelable?   -> recoverable.getBundle().putParcelable(key, value)
      is ArrayList<*>  -> {
        // A list whose elements are all Parcelable is stored as a Parcelable list, any other list
        // (for example a list of Strings or numbers) is stored as Serializable.
        if (value.all { it is Parcelable }) {
          // An empty list passes all() and is stored as a Parcelable list. filterIsInstance copies
          // the elements into the ArrayList<Parcelable> this method requires.
          recoverable.getBundle().putParcelableArrayList(key, ArrayList(value.filterIsInstance<Parcelable>()))
        } else {
          recoverable.getBundle().putSerializable(key, value)
        }
      }
      is Serializable? -> recoverable.getBundle().putSerializable(key, value)
      else             -> error("Type is not supported")
    }
  }
}
