package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Keys 1 and 1L are distinct map entries but the same label once compared as Double. The earlier
 * entry in iteration order wins.
 */
internal class NumberPolymorphicJsonAdapterFactory<T>(
    /**
     * The base type of the hierarchy.
     */
    private val baseType: Class<T>,

    /**
     * The field name for the type label.
     */
    private val labelKey: String,

    /**
     * The label to type mapping.
     */
    private val subtypeMapper: Map<Number, Type>,

    /**
     * The adapter to use for unknown type labels, or null to
     * fail on unknown type labels.
     */
    private val fallbackJsonAdapter: JsonAdapter<Any>? = null,

): JsonAdapter.Factory {

    /**
     * Only an unannotated request for baseType gets this adapter.
     */
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Check for matching type
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) {
            return null
        }

        val jsonAdapter = NumberPolymorphicJsonAdapter(
            labelKey = labelKey,
            jsonAdapterMapper = subtypeMapper.map {
                // One sub-adapter is looked up per entry on each create call. This adapter writes
                // no label itself, so each subtype must carry its own.
                val adapter: JsonAdapter<Any> = moshi.adapter(it.value, Util.NO_ANNOTATIONS, null)
                NumberPolymorphicMapping(
                    label = it.key,
                    type = it.value,
                    adapter = adapter
                )
            },
            fallbackJsonAdapter = fallbackJsonAdapter
        )
        return jsonAdapter
    }
}
