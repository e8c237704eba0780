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
            // Only ve9.G(type) is compared with HashMap, so the type arguments play no part in the
            // match.
            return if (ve9.G(type) == HashMap::class.java) {
                StringHashMapAdapter()
            } else {
                null
            }
        }
    }

    @ww4
    override fun fromJson(reader: i76): HashMap<String, String> {
        val map = HashMap<String, String>()

        reader.e()
        while (reader.n()) {
            // For a repeated key, the last value wins.
            map[reader.A()] = reader.H()
        }
        reader.j()

        return map
    }

    @vfc
    override fun toJson(writer: i86, value: HashMap<String, String>?) {
        // A null map still goes through writer.e() and writer.m(), with no entries between them.
        writer.e()
        value?.forEach {
            writer.s(it.key).U(it.value)
        }
        writer.m()
    }
}
