/*
 * Carries the TRTC app id, user signature and room, user and stream ids read from snake_case JSON
 * keys.
 */
package tv.quasalia.service.data.trtc

import com.squareup.moshi.Json

data class TRTCConfig(
    @Json(name = "sdk_app_id") val sdkAppId: Int,
    @Json(name = "user_sig") val userSig: String,
    @Json(name = "room_id") val roomId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "stream_id") val streamId: String
)
