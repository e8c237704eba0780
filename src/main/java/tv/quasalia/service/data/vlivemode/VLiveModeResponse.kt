/*
 * Response parsed by Moshi's generated adapter, mapping the JSON boolean v_live_mode to enabled.
 */
package tv.quasalia.service.data.vlivemode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class VLiveModeResponse(
        @Json(name = "v_live_mode") val enabled: Boolean
)
