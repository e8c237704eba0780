package tv.quasalia.service.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for EventRecruitStatus (`@JsonClass(generateAdapter = true)`: the build runs
 * no Moshi code generator), written by hand in the generated form: every key is optional and a missing
 * one takes the constructor's default.
 */
class EventRecruitStatusJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<EventRecruitStatus>() {
    private val options = JsonReader.Options.of("apply", "err_statuses", "banner", "link", "join_now_event_id")

    override fun fromJson(reader: JsonReader): EventRecruitStatus {
        var apply = EventRecruitStatus.LiveEventRecruitApplyType.NOT_ELIGIBLE.type
        val errStatuses = ArrayList<Int>()
        var bannerUrl = ""
        var webViewUrl = ""
        var joinNowEventId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apply = reader.nextInt()
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) errStatuses.add(reader.nextInt())
                    reader.endArray()
                }
                2 -> bannerUrl = reader.nextString()
                3 -> webViewUrl = reader.nextString()
                4 -> joinNowEventId = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return EventRecruitStatus(apply, errStatuses, bannerUrl, webViewUrl, joinNowEventId)
    }

    /** Writes what the status shows (its apply type, banner and link); the app only reads statuses. */
    override fun toJson(writer: JsonWriter, value: EventRecruitStatus?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("apply").value(value.eventApplyType.type.toLong())
        writer.name("banner").value(value.bannerUrl)
        writer.name("link").value(value.webViewUrl)
        writer.endObject()
    }
}
