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

        reader.e()
        while (reader.n()) {
            when (reader.A()) {
                "text" -> text = reader.H()
                "thumb" -> thumb = reader.H()
                "icon" -> icon = if (reader.J() != g76.NULL) {
                    reader.H()
                } else {
                    reader.D<Any>()
                    null
                }
                else -> reader.g0()
            }
        }
        reader.j()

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
            writer.v()
            return
        }
        writer.e()
        when (value) {
            is NoticeInfo.Notice.ExtraInfo.OnlyText -> {
                writer.s("text").U(value.text)
            }
            is NoticeInfo.Notice.ExtraInfo.WithThumbnail -> {
                writer.s("text").U(value.text)
                writer.s("thumb").U(value.thumbnailUrl)
                // The icon key is written only when non-null, matching what fromJson accepts.
                value.objectIconUrl?.also {
                    writer.s("icon").U(it)
                }
            }
        }
        writer.m()
    }
}
