package tv.quasalia.service.log

import unnamed.l7b

/**
 * The property is called kind, but its annotation name is kind_social.
 */
class ClickLiveCaptureShareLog(
        @l7b("host_id")
        private val hostId: Long,
        @l7b("event_id")
        private val eventId: Long,
        @l7b("kind_social")
        private val kind: String): BaseLog("click_live_capture_share")
