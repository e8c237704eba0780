/*
 * View-schedule log whose only field is a context taken from contextPending at construction; the
 * pending value is then reset to none.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewLiveScheduleLog private constructor(
        @field:SerializedName("context") val context: EventContext
) : BaseLog("view_live_schedule") {

    constructor() : this(contextPending) {
        contextPending = EventContext.none
    }

    companion object {
        @JvmStatic
        var contextPending: EventContext = EventContext.none

        @JvmStatic
        fun setContextPendingHomeFromJava() {
            contextPending = EventContext.home
        }
    }
}
