/*
 * Logs a login bonus as get_login_bonus with the coins received.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class GetLoginBonusLog(
    @SerializedName("coin") val coin: Int,
) : BaseLog("get_login_bonus")
