/*
 * Log named "view_event_result_result" that carries only the event id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewEventResultResultLog(
        @field:SerializedName("event_id") val eventId: Long
) : BaseLog("view_event_result_result")
