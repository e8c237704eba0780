/*
 * Maps a JSON object to a movie record; a null object gives an empty user name, a null file and
 * thumbnail, and three empty tags.
 */
package tv.quasalia.service.data

import org.json.JSONArray
import org.json.JSONObject

data class PopularBGMMovie(
    val userName: String,
    val file: String?,
    val thumbnailUrl: String?,
    val tags: List<String>
) : Data() {
    constructor(obj: JSONObject?) : this(
        obj?.optString("user_name", "") ?: "",
        obj?.optString("file"),
        obj?.optString("thumbnail_url"),
        makeTagList(obj?.optJSONArray("tags"))
    )

    companion object {
        // Three tag slots; non-string entries become empty strings
        fun makeTagList(jsonArray: JSONArray?): List<String> {
            val ret = mutableListOf("", "", "")

            if (jsonArray != null) {
                // Extra entries are dropped: a five-item array keeps items 0 to 2, and a one-item
                // array leaves slots 1 and 2 empty.
                val len = minOf(jsonArray.length(), ret.size)
                for (i in 0 until len) {
                    ret[i] = jsonArray.get(i) as? String ?: ""
                }
            }
            return ret
        }
    }
}
