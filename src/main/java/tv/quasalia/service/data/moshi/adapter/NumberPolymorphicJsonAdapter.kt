package tv.quasalia.service.data.moshi.adapter

import unnamed.d56
import unnamed.i76
import unnamed.i86
import unnamed.t56
import unnamed.ve9

internal class NumberPolymorphicJsonAdapter(
    /**
     * The field name for the type label.
     */
    private val labelKey: String,

    /**
     * The mapping from type label to adapter.
     */
    private val jsonAdapterMapper: List<NumberPolymorphicMapping>,

    /**
     * The adapter to use for unknown type labels, or null to
     * fail on unknown type labels.
     */
    private val fallbackJsonAdapter: d56<Any>?
): d56<Any?>() {
    /**
     * The whole value is read before the label is checked, so the label may appear anywhere in the
     * object. Input that is not an object, or has no label, throws t56.
     */
    override fun fromJson(reader: i76): Any? {
        // read the JsonValue
        val jsonDeserializableValue = reader.readJsonValue()

        // Cast it to Map
        val deserializedJson =
            jsonDeserializableValue as? Map<*, *> ?: throw t56("Not a JSON object")

        // Get value by key "labelKey"
        val typeLabelObject = deserializedJson[labelKey]
            ?: throw t56("Missing label key: $labelKey")

        // Search for a JsonAdapter
        val jsonAdapter: d56<Any> = jsonAdapterMapper.find {
            // Matches only when the label value is a Double equal to the mapped label: 2 matches
            // 2.0, but a string "2" never does. The first matching mapping wins.
            it.label.toDouble() == typeLabelObject
        }?.adapter ?:
        // If no JsonAdapter is found, use the fallback adapter
        fallbackJsonAdapter ?:
        // If no fallback adapter is set, yield error.
        throw t56("Unknown label: $typeLabelObject. Register a subtype for this label.")

        // Parse the object from the already read JSON value.
        return jsonAdapter.fromJsonValue(deserializedJson)
    }

    override fun toJson(writer: i86, value: Any?) {
        // A null value writes nothing, not even a JSON null.
        val objectType: Class<*> = value?.let { it::class.java } ?: return
        // Search for a JsonAdapter
        val jsonAdapter = jsonAdapterMapper.find {
            // The runtime class must equal the mapped type exactly, so a subclass goes to the
            // fallback or throws.
            ve9.getRawType(it.type) == objectType
        }?.adapter
        // If not found, use the fallback adapter
        ?: fallbackJsonAdapter ?:
        // If no fallback adapter is set, yield error.
        throw t56("Unknown type: $objectType. Register a subtype for this type.")

        // Add the actual JsonAdapter and write the value
        writer.jsonValue(jsonAdapter.toJsonValue(value))
    }
}
