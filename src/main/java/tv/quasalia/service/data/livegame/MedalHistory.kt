/*
 * Builds one page of medal history from a JSON object, holding the medal amount, the parsed detail
 * entries and the has_next flag.
 */
package tv.quasalia.service.data.livegame

import org.json.JSONObject

data class MedalHistory(
    val currentAmount: Long,
    val details: List<MedalHistoryDetail>,
    val hasNext: Boolean
) {
    constructor(obj: JSONObject) : this(
        obj.optLong("game_medal_amount"),
        obj.optJSONArray("game_medal_details")?.let { details ->
            ArrayList<MedalHistoryDetail>().apply {
                for (i in 0 until details.length()) {
                    // Elements that are not JSON objects are skipped, so the list can be shorter
                    // than the array. A missing array gives an empty list.
                    details.optJSONObject(i)?.let { obj -> add(MedalHistoryDetail(obj)) }
                }
            }
        } ?: emptyList(),
        obj.optBoolean("has_next")
    )
}
