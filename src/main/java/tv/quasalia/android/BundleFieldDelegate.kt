/*
 * Stores a Fanclub property in the Bundle of a Recoverable, so the value lives in whatever bundle
 * that owner saves and restores. Reads prefer the bundle entry and fall back to an in-memory copy
 * of the last set or default value. Writes update that copy, then put the value into the bundle
 * under the given key, or under the property name when the key is null.
 */
package tv.quasalia.android

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.Recoverable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a value in the bundle of a [Recoverable], falling back to the last set value.
 */
class BundleFieldDelegate(private val recoverable: Recoverable, private val key: String?,
    private val defaultValue: Fanclub?) :
    ReadWriteProperty<Any?, Fanclub?> {

  private var cachedValue: Fanclub? = defaultValue

  override fun getValue(thisRef: Any?, property: KProperty<*>): Fanclub? {
    // Bundle.get returns null for a missing entry, which selects the cached value; the cast then
    // throws if another type is stored under that key.
    return (recoverable.bundle.get(key ?: property.name) ?: cachedValue) as Fanclub?
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Fanclub?) {
    cachedValue = value
    // Uses the same key choice as getValue, so a read right after this write finds the new entry.
    value.putToBundle(key ?: property.name)
  }

  private fun Any?.putToBundle(key: String) {
    // Branch order decides the storage type: String wins over CharSequence, and Parcelable wins
    // over ArrayList and Serializable for a value that is several of these.
    when (this) {
      // After removal, reads fall back to cachedValue, which setValue has just set to null.
      null -> recoverable.bundle.remove(key)
      is String -> recoverable.bundle.putString(key, this)
      is Int -> recoverable.bundle.putInt(key, this)
      is Short -> recoverable.bundle.putShort(key, this)
      is Long -> recoverable.bundle.putLong(key, this)
      is Byte -> recoverable.bundle.putByte(key, this)
      is ByteArray -> recoverable.bundle.putByteArray(key, this)
      is Char -> recoverable.bundle.putChar(key, this)
      is CharArray -> recoverable.bundle.putCharArray(key, this)
      is CharSequence -> recoverable.bundle.putCharSequence(key, this)
      is Float -> recoverable.bundle.putFloat(key, this)
      is Bundle -> recoverable.bundle.putBundle(key, this)
      is Binder -> BundleCompat.putBinder(recoverable.bundle, key, this)
      is Boolean -> recoverable.bundle.putBoolean(key, this)
      is Parcelable -> recoverable.bundle.putParcelable(key, this)
      // Lists keep only their parcelable elements
      is ArrayList<*> -> {
        // Non-parcelable elements are dropped silently, so a list with none of them is stored as
        // an empty list.
        recoverable.bundle.putParcelableArrayList(key, ArrayList(this.filterIsInstance<Parcelable>()))
      }
      is Serializable -> recoverable.bundle.putSerializable(key, this)

      else -> throw IllegalStateException("Type is not supported")
    }
  }
}
