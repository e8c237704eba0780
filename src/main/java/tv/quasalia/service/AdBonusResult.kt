package tv.quasalia.service

import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import tv.quasalia.service.bonus.BonusData

@Parcelize
data class AdBonusResult(
        val id: Long,
        val amount: Long,
        val userName: String
) : BonusData {
    companion object {
        /** The ad bonus draw's answer (its free_coin, as LiveAdBonusCallback reads it) for the drawn bonus. */
        @JvmStatic
        fun fromJson(json: JSONObject, adBonus: AdBonus) = AdBonusResult(adBonus.id, json.optLong("free_coin"), adBonus.user.name)
    }
}
