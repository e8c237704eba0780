/*
 * Holds one medal history entry read from JSON, where any missing key becomes zero or an empty
 * string.
 */
package tv.quasalia.service.data.livegame

import org.json.JSONObject

data class MedalHistoryDetail(
    val id: Long,
    val reason: String,
    val amount: Long,
    val created: Long
) {
    constructor(response: JSONObject) : this(
        id = response.optLong("id"),
        reason = response.optString("reason"),
        amount = response.optLong("amount"),
        created = response.optLong("created")
    )
}
