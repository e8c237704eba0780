/*
 * Holds one paid streaming ticket parsed from org.json: toTickets hands each object entry of a
 * JSONArray to the secondary constructor and keeps array order, and liveStartText formats the
 * start time.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

data class PaidStreamingTicket(
    @Json(name = "liveview_id")
    val liveviewId: Long = 0,

    @Json(name = "liveview_name")
    val liveviewName: String = "",

    @Json(name = "liveview_link")
    val liveviewLink: String = "",

    @Json(name = "liveview_ticket_id")
    val liveviewTicketId: Long = 0,

    @Json(name = "ticket_name")
    val ticketName: String = "",

    @Json(name = "ticket_price")
    val ticketPrice: Long = 0,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String = "",

    @Json(name = "live_start")
    val liveStart: Long = 0,

    val created: Long = 0
) {
    /**
     * Uses opt getters, so a missing or non-numeric number becomes 0 rather than throwing.
     */
    constructor(jsonObject: JSONObject) : this(
        liveviewId = jsonObject.optLong("liveview_id"),
        liveviewName = jsonObject.optString("liveview_name") ?: "",
        liveviewLink = jsonObject.optString("liveview_link") ?: "",
        liveviewTicketId = jsonObject.optLong("liveview_ticket_id"),
        ticketName = jsonObject.optString("ticket_name") ?: "",
        ticketPrice = jsonObject.optLong("ticket_price"),
        thumbnailUrl = jsonObject.optString("thumbnail_url") ?: "",
        liveStart = jsonObject.optLong("live_start"),
        created = jsonObject.optLong("created")
    )

    /**
     * Converts the seconds value to milliseconds and formats hour:minutes in the default locale
     * and time zone; e.g. liveStart 3600 in UTC gives START1:00 followed by a wave dash.
     */
    val liveStartText: String
        get() {
            val localeDateFormatter =
                SimpleDateFormat("H:mm", Locale.getDefault())
            // liveStart is in seconds
            return "START" + localeDateFormatter.format(liveStart * 1000) + "\u301c"
        }

    companion object {
        fun toTickets(array: JSONArray): ArrayList<PaidStreamingTicket> {
            val tickets = ArrayList<PaidStreamingTicket>()
            val length = array.length()
            for (i in 0 until length) {
                // Non-object entries give null and are skipped, so the list can be shorter than
                // the array; an empty array yields an empty list.
                val jsonObject = array.optJSONObject(i)
                if (jsonObject != null) {
                    tickets.add(PaidStreamingTicket(jsonObject))
                }
            }
            return tickets
        }
    }
}
