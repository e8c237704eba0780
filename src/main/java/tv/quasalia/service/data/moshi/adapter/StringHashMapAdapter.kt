package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.HashMap

internal class StringHashMapAdapter : JsonAdapter<HashMap<String, String>>() {
    companion object Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): StringHashMapAdapter? {
            // Only Types.getRawType(type) is compared with HashMap, so the type arguments play no part in the
            // match.
            return if (Types.getRawType(type) == HashMap::class.java) {
                StringHashMapAdapter()
            } else {
                null
            }
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): HashMap<String, String> {
        val map = HashMap<String, String>()

        reader.beginObject()
        while (reader.hasNext()) {
            // For a repeated key, the last value wins.
            map[reader.nextName()] = reader.nextString()
        }
        reader.endObject()

        return map
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: HashMap<String, String>?) {
        // A null map still goes through writer.beginObject() and writer.endObject(), with no entries between them.
        writer.beginObject()
        value?.forEach {
            writer.name(it.key).value(it.value)
        }
        writer.endObject()
    }
}
