/*
 * Moshi-mapped live game room holding the game id, version, script URL, room id, secret and icon
 * URL. Each instance also works out, at construction, where comments should be placed, using the
 * script URL's query string.
 */
package tv.quasalia.service.data.livegame

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition

/**
 * commentPosition sits in the class body, so equals, hashCode and copy leave it out, and copy
 * recomputes it from the URL. With comment-position=abc, toIntOrNull gives null and the result is
 * TOP.
 */
@JsonClass(generateAdapter = true)
data class GameRoom(
    @Json(name = "game_id")
    val gameId: Int,
    @Json(name = "game_version")
    val gameVersion: String,
    @Json(name = "game_script_url")
    val gameScriptUrl: String,
    @Json(name = "game_room_id")
    val gameRoomId: Long,
    val secret: String,
    @Json(name = "game_icon_url")
    val gameIconUrl: String
) {
    // Read once from the "comment-position" query parameter of the script URL; TOP when absent or invalid
    val commentPosition: LiveAppCommentPosition =
        gameScriptUrl
            .runCatching { Uri.parse(this) }
            .mapCatching { it.getQueryParameter("comment-position") }
            .mapCatching { it?.toIntOrNull() }
            .getOrNull()
            ?.let { LiveAppCommentPosition.fromValue(it) ?: LiveAppCommentPosition.TOP }
            ?: LiveAppCommentPosition.TOP
}
