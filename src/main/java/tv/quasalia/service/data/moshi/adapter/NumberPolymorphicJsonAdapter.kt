package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types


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
    private val fallbackJsonAdapter: JsonAdapter<Any>?
): JsonAdapter<Any?>() {
    /**
     * The whole value is read before the label is checked, so the label may appear anywhere in the
     * object. Input that is not an object, or has no label, throws JsonDataException.
     */
    override fun fromJson(reader: JsonReader): Any? {
        // read the JsonValue
        val jsonDeserializableValue = reader.readJsonValue()

        // Cast it to Map
        val deserializedJson =
            jsonDeserializableValue as? Map<*, *> ?: throw JsonDataException("Not a JSON object")

        // Get value by key "labelKey"
        val typeLabelObject = deserializedJson[labelKey]
            ?: throw JsonDataException("Missing label key: $labelKey")

        // Search for a JsonAdapter
        val jsonAdapter: JsonAdapter<Any> = jsonAdapterMapper.find {
            // Matches only when the label value is a Double equal to the mapped label: 2 matches
            // 2.0, but a string "2" never does. The first matching mapping wins.
            it.label.toDouble() == typeLabelObject
        }?.adapter ?:
        // If no JsonAdapter is found, use the fallback adapter
        fallbackJsonAdapter ?:
        // If no fallback adapter is set, yield error.
        throw JsonDataException("Unknown label: $typeLabelObject. Register a subtype for this label.")

        // Parse the object from the already read JSON value.
        return jsonAdapter.fromJsonValue(deserializedJson)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value writes nothing, not even a JSON null.
        val objectType: Class<*> = value?.let { it::class.java } ?: return
        // Search for a JsonAdapter
        val jsonAdapter = jsonAdapterMapper.find {
            // The runtime class must equal the mapped type exactly, so a subclass goes to the
            // fallback or throws.
            Types.getRawType(it.type) == objectType
        }?.adapter
        // If not found, use the fallback adapter
        ?: fallbackJsonAdapter ?:
        // If no fallback adapter is set, yield error.
        throw JsonDataException("Unknown type: $objectType. Register a subtype for this type.")

        // Add the actual JsonAdapter and write the value
        writer.jsonValue(jsonAdapter.toJsonValue(value))
    }
}
