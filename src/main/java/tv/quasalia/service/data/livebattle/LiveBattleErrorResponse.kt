/*
 * Models battle error payloads and turns each one into an optional string source for a message.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.StringSource

interface LiveBattleErrorResponse {
    object Unknown: LiveBattleErrorResponse
    @JsonClass(generateAdapter = true)
    data class BattleUnavailable(
        @Json(name = "is_self_battle_unavailable")
        val isSelf: Boolean,
    ): LiveBattleErrorResponse
    /**
     * Unknown and any other type give null.
     */
    fun toErrorStringSource(): StringSource? = when {
        this is BattleUnavailable && !isSelf -> {
            StringSource(R.string.battle_notAvailable)
        }
        // This branch is reached only when isSelf is true, because the false case matched above.
        this is BattleUnavailable -> {
            StringSource(R.string.battle_ngArtist)
        }
        else -> null
    }
}
