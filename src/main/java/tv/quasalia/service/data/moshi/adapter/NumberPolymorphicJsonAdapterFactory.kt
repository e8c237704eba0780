package tv.quasalia.service.data.moshi.adapter

import java.lang.reflect.Type
import unnamed.c56
import unnamed.d56
import unnamed.ek8
import unnamed.o3d
import unnamed.ve9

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
    private val fallbackJsonAdapter: d56<Any>? = null,

): c56 {

    /**
     * Only an unannotated request for baseType gets this adapter.
     */
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: ek8
    ): d56<*>? {
        // Check for matching type
        if (ve9.getRawType(type) != baseType || annotations.isNotEmpty()) {
            return null
        }

        val jsonAdapter = NumberPolymorphicJsonAdapter(
            labelKey = labelKey,
            jsonAdapterMapper = subtypeMapper.map {
                // One sub-adapter is looked up per entry on each create call. This adapter writes
                // no label itself, so each subtype must carry its own.
                val adapter: d56<Any> = moshi.adapter(it.value, o3d.NO_ANNOTATIONS, null)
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
