/*
 * Team record read from JSON, in which only memberCount may be absent.
 */
package tv.quasalia.service.data.trtc

import android.graphics.Color
import com.squareup.moshi.Json

data class TRTCTeamResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String,
    @Json(name = "member_count") val memberCount: Int?
) {
    fun getTeamColor() {
        // Color.parseColor throws IllegalArgumentException if color is not in a form it accepts.
        Color.parseColor(color)
    }
}
