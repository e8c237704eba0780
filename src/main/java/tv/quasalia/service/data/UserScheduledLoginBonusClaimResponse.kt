package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * The claim result carries only the free-coin amount, read from received_free_coin.
 */
@l56(generateAdapter = true)
data class UserScheduledLoginBonusClaimResponse(
    @a56(name = "received_free_coin") val receivedFreeCoin: Int
)
