/*
 * Pairs a game version with a room id, and toJSON writes them under the keys game_version and
 * game_room_id.
 */
package tv.quasalia.service.data.livegame

import org.json.JSONException
import org.json.JSONObject

data class GameRoomInfo(
    val gameVersion: String,
    val gameRoomId: Long
) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        return JSONObject()
            .put("game_version", this.gameVersion)
            .put("game_room_id", this.gameRoomId)
    }
}
