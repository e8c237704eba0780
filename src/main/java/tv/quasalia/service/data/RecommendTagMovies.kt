/*
 * Builds a recommended tag and its movie thumbnails from one JSON object, reading the "tag" object
 * and the "movies" array; a missing or null "movies" array yields an empty list.
 */
package tv.quasalia.service.data

import org.json.JSONArray
import org.json.JSONObject

data class RecommendTagMovies(
    val recommendTag: Tag? = null,
    val movieThumbList: List<MovieThumbnail> = emptyList()
) {

    constructor(obj: JSONObject) :
            this(Tag(obj.optJSONObject("tag")), convertingToThumbnailList(obj.optJSONArray("movies")))

    companion object {
        private fun convertingToThumbnailList(array: JSONArray?): List<MovieThumbnail> {
            val list = arrayListOf<MovieThumbnail>()
            array?.let {
                for (index in 0 until array.length()) {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is passed to MovieThumbnail as is.
                    val movieObject = array.optJSONObject(index)
                    list.add(MovieThumbnail(movieObject))
                }
            }
            return list.toList()
        }
    }
}
