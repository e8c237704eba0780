package unnamed

import android.content.Intent
import androidx.core.content.IntentCompat

/** A typed Parcelable extra on every API level (the share sheet's chosen component). */
fun <T> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
