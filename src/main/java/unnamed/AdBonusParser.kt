package unnamed

import org.json.JSONObject
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.AnonymousUser
import tv.quasalia.service.data.User
import tv.quasalia.util.optBooleanInt
import tv.quasalia.util.optStringOrDefault

object AdBonusParser {

    @JvmStatic
    fun parseAdBonus(json: JSONObject): AdBonus {
        // The anonymous flag chooses AnonymousUser.create over the plain User constructor.
        val user: User = json.optJSONObject("user").let { userJson ->
            if (userJson.optBooleanInt("anonymous")) {
                AnonymousUser.create(userJson)
            } else {
                User(userJson)
            }
        }

        // Numeric fields that are absent or not convertible default to -1, so -1 must be read as
        // unset.
        val adbonusId = json.optLong("adbonus_id", -1)
        val start = json.optLong("start", -1)
        val end = json.optLong("end", -1)
        val totalCoin = json.optLong("total_coin", -1)
        val meterOnIconUrl = json.optStringOrDefault("meter_on_icon_url")
        val meterOffIconUrl = json.optStringOrDefault("meter_off_icon_url")
        val helpPageUrl = json.optStringOrDefault("help_page_url")

        return AdBonus(adbonusId, start, end, totalCoin, user, meterOnIconUrl, meterOffIconUrl, helpPageUrl)
    }
}
