/*
 * Builds an AnonymousUser from a JSON object by reading the id, name and profile image URL keys
 * and passing them to the User constructor.
 */
package tv.quasalia.service.data

import java.util.Objects

import org.json.JSONObject

class AnonymousUser(id: Long, name: String, profileImageUrl: String) :
    User(id, name, profileImagePath = profileImageUrl) {
    companion object {
        const val HELP_URL = "https://service.example/p/help"

        fun create(jsonObject: JSONObject): AnonymousUser {
            // Prefers "id" over "user_id" when both exist; with neither key, or a value optLong
            // cannot read as a number, the id becomes -1.
            val userId = when {
                jsonObject.has("id") -> jsonObject.optLong("id", -1)
                jsonObject.has("user_id") -> jsonObject.optLong("user_id", -1)
                else -> -1L
            }
            val userName = jsonObject.optString("name")
            val imageUrl = jsonObject.optString("profile_image_url")
            return AnonymousUser(
                userId,
                Objects.requireNonNull<String>(userName),
                Objects.requireNonNull<String>(imageUrl)
            )
        }
    }
}
