package tv.quasalia.service.log

import unnamed.l7b

class BetaSwitchToggleLog(
        @l7b("status")
        private val status: String
) : BaseLog("beta_switch_toggle") {

        /**
         * Maps a Status to its string. For example, ENABLE is stored as enable.
         */
        constructor(status: Status) : this(status.value)

    enum class Status(val value: String) {
        ENABLE("enable"),
        DISABLE("disable")
    }
}
