/*
 * Moshi-decoded response pairing one Liveview with its list of live entries.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveviewLivesResponse(
    val liveview: Liveview,
    val lives: List<LiveviewLive>,
)
