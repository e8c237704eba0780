/*
 * Holds a user's game secret and id, and toJSON writes them under the keys secret and user_id.
 */
package tv.quasalia.service.data.livegame

import org.json.JSONException
import org.json.JSONObject

data class GameUserInfo(
    val secret: String,
    val userId: Long
) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        return JSONObject()
            .put("secret", this.secret)
            .put("user_id", this.userId)
    }
}
