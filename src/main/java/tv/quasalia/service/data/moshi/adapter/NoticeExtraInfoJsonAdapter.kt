/*
 * Reads and writes a notice's ExtraInfo as a JSON object with text, thumb and icon keys, and picks
 * OnlyText or WithThumbnail by which keys are present. The companion Factory must be registered
 * with Moshi for this adapter to be used.
 */
package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import tv.quasalia.service.data.notice.NoticeInfo

internal class NoticeExtraInfoJsonAdapter : JsonAdapter<NoticeInfo.Notice.ExtraInfo>() {
    companion object Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): NoticeExtraInfoJsonAdapter? {
            // Class equality means only ExtraInfo itself matches; a request for a subtype such as
            // OnlyText gets null.
            return if (type == NoticeInfo.Notice.ExtraInfo::class.java) {
                NoticeExtraInfoJsonAdapter()
            } else {
                null
            }
        }
    }

    override fun fromJson(reader: JsonReader): NoticeInfo.Notice.ExtraInfo? {
        var text: String? = null
        var thumb: String? = null
        var icon: String? = null

        // A JSON null is consumed and returned as null instead of failing in beginObject.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        reader.beginObject()
        while (reader.hasNext()) {
            // Only icon tolerates a JSON null; null under text or thumb reaches nextString, which
            // throws JsonDataException. Unknown keys are skipped.
            when (reader.nextName()) {
                "text" -> text = reader.nextString()
                "thumb" -> thumb = reader.nextString()
                "icon" -> icon = if (reader.peek() != JsonReader.Token.NULL) {
                    reader.nextString()
                } else {
                    reader.nextNull<Any>()
                    null
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return when {
            // With no text there is nothing to build, so an object such as {"thumb": "a"} decodes
            // to null.
            text == null -> {
                null
            }
            thumb == null -> {
                NoticeInfo.Notice.ExtraInfo.OnlyText(text)
            }
            else -> {
                NoticeInfo.Notice.ExtraInfo.WithThumbnail(
                    thumbnailUrl = thumb,
                    text = text,
                    objectIconUrl = icon
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: NoticeInfo.Notice.ExtraInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        when (value) {
            is NoticeInfo.Notice.ExtraInfo.OnlyText -> {
                writer.name("text").value(value.text)
            }
            is NoticeInfo.Notice.ExtraInfo.WithThumbnail -> {
                writer.name("text").value(value.text)
                writer.name("thumb").value(value.thumbnailUrl)
                // A null icon is omitted rather than written as null; the reader treats absence
                // and null the same way.
                value.objectIconUrl?.also {
                    writer.name("icon").value(it)
                }
            }
        }
        writer.endObject()
    }
}
