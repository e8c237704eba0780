package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a JSON array into an ArrayList (Moshi's own collection adapters cover List, not the
 * concrete ArrayList that the models declare); elements go through Moshi's adapter for their type.
 */
class ArrayListJsonAdapter<T>(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<ArrayList<T?>>() {

    override fun fromJson(reader: JsonReader): ArrayList<T?> {
        val result = ArrayList<T?>()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader))
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: ArrayList<T?>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for (element in value) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    companion object {
        @JvmField
        val Factory = JsonAdapter.Factory { type: Type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) {
                null
            } else {
                val elementType = Types.collectionElementType(type, ArrayList::class.java)
                ArrayListJsonAdapter(moshi.adapter<Any?>(elementType)).nullSafe()
            }
        }
    }
}
