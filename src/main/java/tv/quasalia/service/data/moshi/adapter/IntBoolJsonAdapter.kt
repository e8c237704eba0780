package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Reads an [IntBool] value: a number (0 is false), or a JSON boolean; null reads as false. Writes
 * 1 or 0.
 */
class IntBoolJsonAdapter {
    @FromJson
    @IntBool
    fun fromJson(reader: JsonReader): Boolean =
        when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.NULL -> reader.nextNull<Any>().let { false }
            else -> reader.nextInt() != 0
        }

    @ToJson
    fun toJson(@IntBool value: Boolean): Int = if (value) 1 else 0
}
