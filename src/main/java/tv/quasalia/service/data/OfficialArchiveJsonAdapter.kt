package tv.quasalia.service.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for OfficialArchive (`@JsonClass(generateAdapter = true)`: the build runs
 * no Moshi code generator), written by hand in the generated form: every key is required.
 */
class OfficialArchiveJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<OfficialArchive>() {
    private val options = JsonReader.Options.of("id", "title", "video_archive_url", "thumbnail_url")

    override fun fromJson(reader: JsonReader): OfficialArchive {
        var id: Long? = null
        var title: String? = null
        var videoArchiveUrl: String? = null
        var thumbnailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = reader.nextLong()
                1 -> title = reader.nextString()
                2 -> videoArchiveUrl = reader.nextString()
                3 -> thumbnailUrl = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return OfficialArchive(
            id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
            title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
            videoArchiveUrl ?: throw JsonDataException("Required value 'videoArchiveUrl' (JSON name 'video_archive_url') missing at ${reader.path}"),
            thumbnailUrl ?: throw JsonDataException("Required value 'thumbnailUrl' (JSON name 'thumbnail_url') missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: OfficialArchive?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("title").value(value.title)
        writer.name("video_archive_url").value(value.videoArchiveUrl)
        writer.name("thumbnail_url").value(value.thumbnailUrl)
        writer.endObject()
    }
}
