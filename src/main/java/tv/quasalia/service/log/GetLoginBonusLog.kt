package tv.quasalia.service.log

import unnamed.l7b

/**
 * Records the coin amount as an Int under the "coin" key.
 */
class GetLoginBonusLog(
    @l7b("coin") val coin: Int,
) : BaseLog("get_login_bonus")
