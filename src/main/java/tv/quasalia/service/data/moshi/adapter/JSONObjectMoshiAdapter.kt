package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONObject
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.service.data.RankingUser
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

        /** Read-only: without it Moshi would look for a writing adapter of Live's fields, and fail. */
        @ToJson
        fun toJson(writer: JsonWriter, value: Live?): Unit = throw UnsupportedOperationException("Live is only read from JSON")
    }

    class UserAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): User? = readObject(reader)?.let { User(it) }

        /** Read-only, like [LiveAdapter]. */
        @ToJson
        fun toJson(writer: JsonWriter, value: User?): Unit = throw UnsupportedOperationException("User is only read from JSON")
    }

    class MovieAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): Movie? = readObject(reader)?.let { Movie.fromJson(it) }

        /** Read-only, like [LiveAdapter]. */
        @ToJson
        fun toJson(writer: JsonWriter, value: Movie?): Unit = throw UnsupportedOperationException("Movie is only read from JSON")
    }

    /** A ranking user as a plain list row: its own rank is not overridden (0). */
    class RankingUserAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): RankingUser? = readObject(reader)?.let { RankingUser.fromJson(it, 0) }

        /** Read-only, like [LiveAdapter]. */
        @ToJson
        fun toJson(writer: JsonWriter, value: RankingUser?): Unit = throw UnsupportedOperationException("RankingUser is only read from JSON")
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
