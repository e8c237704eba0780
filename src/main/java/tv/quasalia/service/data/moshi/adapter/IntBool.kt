package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson

/**
 * Marks a Boolean field that the server sends as a number: 0 is false, anything else true.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntBool

/**
 * Reads and writes the fields marked [IntBool]; the Moshi builders add it.
 */
class IntBoolJsonAdapter {
    @FromJson
    @IntBool
    fun fromJson(value: Int): Boolean = value != 0

    @ToJson
    fun toJson(@IntBool value: Boolean): Int = if (value) 1 else 0
}
