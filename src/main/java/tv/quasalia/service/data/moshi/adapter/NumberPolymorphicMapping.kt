package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

/**
 * One subtype entry. On reading, label is compared as a Double.
 */
internal data class NumberPolymorphicMapping(
    /**
     * The numeric label for this subtype.
     */
    val label: Number,

    /**
     * The type of the subtype.
     */
    val type: Type,

    /**
     * The adapter which reads and writes the subtype value.
     */
    val adapter: JsonAdapter<Any>,
)
