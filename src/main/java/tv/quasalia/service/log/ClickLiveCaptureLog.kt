/*
 * Logs click_live_capture with host id, event id and the omit_save flag exactly as passed.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickLiveCaptureLog(
        @SerializedName("host_id")
        private val hostId: Long,
        @SerializedName("event_id")
        private val eventId: Long,
        @SerializedName("omit_save")
        private val omitSave: Boolean): BaseLog("click_live_capture")
