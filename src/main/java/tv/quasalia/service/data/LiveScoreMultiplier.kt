/*
 * Holds a score multiplier with expiry and creation times read from JSON.
 */
package tv.quasalia.service.data

import org.json.JSONObject

class LiveScoreMultiplier @JvmOverloads constructor(
    val value: Float = 1f,
    val expire: Long = Long.MAX_VALUE,
    val created: Long = 0
) {

    /**
     * Missing keys fall back to a value of 1 and an expiry of Long.MAX_VALUE. optLong without a
     * default gives 0 for a missing created time.
     */
    constructor(jsonObject: JSONObject) : this(
        value = jsonObject.optDouble("multiplier_value", 1.0).toFloat(),
        expire = jsonObject.optLong("multiplier_expire", Long.MAX_VALUE),
        created = jsonObject.optLong("multiplier_current_time")
    )

}
