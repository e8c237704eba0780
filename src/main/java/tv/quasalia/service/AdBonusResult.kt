package tv.quasalia.service

import kotlinx.parcelize.Parcelize
import tv.quasalia.service.bonus.BonusData

@Parcelize
data class AdBonusResult(
        val id: Long,
        val amount: Long,
        val userName: String
) : BonusData
