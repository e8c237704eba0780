package tv.quasalia.service.data.moshi.adapter

import java.lang.reflect.Type
import tv.quasalia.service.data.notice.NoticeInfo
import unnamed.c56
import unnamed.d56
import unnamed.ek8
import unnamed.g76
import unnamed.i76
import unnamed.i86

/**
 * Builds one of two ExtraInfo subtypes depending on which keys the object holds.
 */
internal class NoticeExtraInfoJsonAdapter : d56<NoticeInfo.Notice.ExtraInfo>() {
    companion object Factory : c56 {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: ek8
        ): NoticeExtraInfoJsonAdapter? {
            // Only the exact ExtraInfo class gets this adapter; every other type gets null.
            return if (type == NoticeInfo.Notice.ExtraInfo::class.java) {
                NoticeExtraInfoJsonAdapter()
            } else {
                null
            }
        }
    }

    override fun fromJson(reader: i76): NoticeInfo.Notice.ExtraInfo? {
        var text: String? = null
        var thumb: String? = null
        var icon: String? = null

        if (reader.peek() == g76.NULL) {
            reader.nextNull<Any>()
            return null
        }
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "text" -> text = reader.nextString()
                "thumb" -> thumb = reader.nextString()
                "icon" -> icon = if (reader.peek() != g76.NULL) {
                    reader.nextString()
                } else {
                    reader.nextNull<Any>()
                    null
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // No text means a null result even if thumb is set. Text without thumb gives OnlyText and
        // drops icon, so {"text":"a","icon":"b"} yields OnlyText("a").
        return when {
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

    override fun toJson(writer: i86, value: NoticeInfo.Notice.ExtraInfo?) {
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
                // The icon key is written only when non-null, matching what fromJson accepts.
                value.objectIconUrl?.also {
                    writer.name("icon").value(it)
                }
            }
        }
        writer.endObject()
    }
}
