/*
 * Builds Fanclub objects from JSON, either one at a time or from an array, and Java callers see
 * these functions on FanclubKt.
 */
@file:JvmName("FanclubKt")

package tv.quasalia.service.data.fanclub

import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.service.data.Movie
import tv.quasalia.util.optStringOrDefault

/**
 * Missing id and member_count read as -1, missing strings take their defaults, and movie stays
 * null unless a movie object is present.
 */
fun JSONObject.createDefaultFanclub(): Fanclub? {
    val id = optLong("id", -1)
    val userId = optLong("user_id", -1)
    val name = optStringOrDefault("name")
    val ownerName = optStringOrDefault("owner_name")
    val memo = optStringOrDefault("memo")
    val iconUrl = optStringOrDefault("fanclub_icon_url")
    val memberCount = optInt("member_count", -1)
    val movie = optJSONObject("movie")?.let {
        Movie.fromJson(it)
    }
    val typicalProductId = optStringOrDefault("typical_product_id")
    // No default is given, so a missing coinback reads as 0 rather than -1.
    val typicalProductCoinback = optInt("typical_product_coinback")

    return Fanclub(
        id = id,
        userId = userId,
        name = name,
        ownerName = ownerName,
        memo = memo,
        iconUrl = iconUrl,
        memberCount = memberCount,
        movie = movie,
        typicalProductId = typicalProductId,
        typicalProductCoinback = typicalProductCoinback
    )
}

/** The call form of FanclubSubscribed's and FanclubListInfo's constructors. */
@JvmName("createFanclub")
fun createDefaultFanclub(jsonObject: JSONObject): Fanclub = jsonObject.createDefaultFanclub()!!

fun JSONArray.createFanclubs(): ArrayList<Fanclub> {
    return arrayListOf<Fanclub>().also { results ->
        for(i in 0 until length()) {
            // Entries that aren't JSON objects are skipped, so the result can be shorter than the
            // array.
            optJSONObject(i)?.let {
                it.createDefaultFanclub()?.let { fc -> results.add(fc) }
            }
        }
    }
}
