package tv.quasalia.service.data.moshi.adapter

import java.lang.reflect.Type
import java.util.HashMap
import unnamed.c56
import unnamed.d56
import unnamed.ek8
import unnamed.i76
import unnamed.i86
import unnamed.ve9
import unnamed.vfc
import unnamed.ww4

internal class StringHashMapAdapter : d56<HashMap<String, String>>() {
    companion object Factory : c56 {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: ek8
        ): StringHashMapAdapter? {
            // Only ve9.getRawType(type) is compared with HashMap, so the type arguments play no part in the
            // match.
            return if (ve9.getRawType(type) == HashMap::class.java) {
                StringHashMapAdapter()
            } else {
                null
            }
        }
    }

    @ww4
    override fun fromJson(reader: i76): HashMap<String, String> {
        val map = HashMap<String, String>()

        reader.beginObject()
        while (reader.hasNext()) {
            // For a repeated key, the last value wins.
            map[reader.nextName()] = reader.nextString()
        }
        reader.endObject()

        return map
    }

    @vfc
    override fun toJson(writer: i86, value: HashMap<String, String>?) {
        // A null map still goes through writer.beginObject() and writer.endObject(), with no entries between them.
        writer.beginObject()
        value?.forEach {
            writer.name(it.key).value(it.value)
        }
        writer.endObject()
    }
}
