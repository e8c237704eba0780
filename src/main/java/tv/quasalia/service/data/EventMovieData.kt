/*
 * EventMovieData holds one page of movie thumbnails plus paging state, and is parsed from a
 * JSONObject through an adapter registry.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import tv.quasalia.service.data.moshi.adapter.JSONObjectMoshiAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.AdapterMethods
import unnamed.AdapterRegistry
import unnamed.AdapterRegistryBuilder

@JsonClass(generateAdapter = true)
data class EventMovieData(
    val movies: List<MovieThumbnail> = emptyList(),
    @Json(name = "has_next") val hasNext: Boolean = false,
    @Json(name = "next_cursor") val nextCursor: Long = -1L
) {
    companion object {
        // -1はまだ読み込んでいない場合に設定する値
        const val UNSET_CURSOR_VALUE = -1L

        /**
         * Each call builds a fresh registry holding the thumbnail adapter and the Kotlin
         * reflection factory, then parses the object's string form. Any exception or null result
         * yields the default instance: no movies, hasNext false, and the unset cursor.
         */
        fun fromJson(obj: JSONObject): EventMovieData {
            return runCatching {
                val builder = AdapterRegistryBuilder()
                builder.add(AdapterMethods.fromAdapterObject(JSONObjectMoshiAdapter.MovieThumbnailAdapter()))
                builder.add(KotlinJsonAdapterFactory())

                val jsonAdapter = AdapterRegistry(builder).adapter(EventMovieData::class.java)

                jsonAdapter.fromJson(obj.toString()) as EventMovieData
            }.getOrNull() ?: EventMovieData()
        }
    }
}
