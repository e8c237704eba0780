/*
 * Logs click_live_capture_share with host id, event id and a social kind string serialized as
 * kind_social.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickLiveCaptureShareLog(
        @SerializedName("host_id")
        private val hostId: Long,
        @SerializedName("event_id")
        private val eventId: Long,
        @SerializedName("kind_social")
        private val kind: String): BaseLog("click_live_capture_share")
