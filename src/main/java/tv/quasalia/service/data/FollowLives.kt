/*
 * Holds one page of lives from followed users, decoded from a JSON response, with a flag that says
 * whether more lives remain beyond this page.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import tv.quasalia.service.data.moshi.adapter.JSONObjectMoshiAdapter

@JsonClass(generateAdapter = true)
data class FollowLives(
    val lives: List<Live>,
    @Json(name = "has_more_lives") val hasMoreLives: Boolean
) {
    companion object {
        /**
         * Builds a new Moshi instance on each call, with the Live and User adapters added before
         * the reflective Kotlin factory so that Moshi picks them first; the JSONObject is turned
         * back into a string for decoding.
         */
        fun parse(response: JSONObject): FollowLives? = Moshi.Builder()
            .add(JSONObjectMoshiAdapter.LiveAdapter())
            .add(JSONObjectMoshiAdapter.UserAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(FollowLives::class.java)
            .fromJson(response.toString())
    }
}
