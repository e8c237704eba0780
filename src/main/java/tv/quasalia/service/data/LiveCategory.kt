/*
 * Builds a live category or event from JSON and treats two instances as equal when id and eventId
 * match. It renders a display name that shows the multiplier when bonus is above 1 and is coloured
 * red for events.
 */
package tv.quasalia.service.data

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.json.JSONObject
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.toString

class LiveCategory @JvmOverloads constructor(
    val id : Int = -1,
    val eventId : Long = -1L,
    val name : String = "",
    val bonus : Float = 0F,
    val isEvent: Boolean = false,
    val eventKind : Int = -1
) : Data(){
    /**
     * Events take id from category_id and eventId from id; plain categories read id and get
     * eventId -1.
     */
    constructor(obj : JSONObject, isEvent: Boolean) : this(
        id = if (isEvent) obj.optInt("category_id") else obj.optInt("id") ,
        eventId = if (isEvent) obj.optLong("id") else -1,
        name = if (isEvent) JsonUtils.optStrings(obj, "title") else JsonUtils.optStrings(obj, "name"),
        bonus = obj.optDouble("multiplier_value", 0.0).toFloat(),
        isEvent = isEvent,
        eventKind = obj.optInt("kind", -1)
    )

    override fun equals(other: Any?): Boolean {
        val c = other as? LiveCategory
        return c != null && id == c.id && eventId == c.eventId
    }

    fun getDisplayedName() : CharSequence = SpannableString(run {
        // A bonus of exactly 1 shows only the name, while 1.5 appends the multiplier after a
        // colon.
        if (bonus > 1) {
            String.format("%s : %s倍", name, bonus.toString(2))
        } else {
            name
        }
    }).apply {
        if (isEvent){
            // The span covers the whole text, from 0 to length.
            setSpan(ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
