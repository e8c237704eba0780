package tv.quasalia.service.log

import unnamed.l7b

class ViewLiveScheduleLog private constructor(
        @field:l7b("context") val context: EventContext
) : BaseLog("view_live_schedule") {

    /**
     * Captures contextPending before the body resets it to none.
     */
    constructor() : this(contextPending) {
        contextPending = EventContext.none
    }

    companion object {
        @JvmStatic
        var contextPending: EventContext = EventContext.none

        /**
         * Sets home for the next construction only, because the constructor then resets it.
         */
        @JvmStatic
        fun setContextPendingHomeFromJava() {
            contextPending = EventContext.home
        }
    }
}
