package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import org.json.JSONObject
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.service.data.User

/**
 * Moshi adapters for the data classes that are read from a JSONObject (their JSONObject
 * constructors): the JSON object is handed over as it is, numbers exact.
 */
class JSONObjectMoshiAdapter {
    class MovieThumbnailAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): MovieThumbnail? = readObject(reader)?.let { MovieThumbnail(it) }
    }

    class LiveAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): Live? = readObject(reader)?.let { Live(it) }
    }

    class UserAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): User? = readObject(reader)?.let { User(it) }
    }

    companion object {
        /** The next value as a JSONObject, or null for a JSON null. */
        fun readObject(reader: JsonReader): JSONObject? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                return null
            }
            return JSONObject(reader.nextSource().use { it.readUtf8() })
        }
    }
}
