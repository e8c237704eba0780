/*
 * Logs beta_switch_toggle with a status string. The secondary constructor takes a Status and sends
 * its value, so ENABLE is sent as enable.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class BetaSwitchToggleLog(
        @SerializedName("status")
        private val status: String
) : BaseLog("beta_switch_toggle") {

        constructor(status: Status) : this(status.value)

    enum class Status(val value: String) {
        ENABLE("enable"),
        DISABLE("disable")
    }
}
