package tv.quasalia.service.log

import unnamed.l7b

/**
 * omitSave is recorded exactly as passed, under the omit_save annotation name.
 */
class ClickLiveCaptureLog(
        @l7b("host_id")
        private val hostId: Long,
        @l7b("event_id")
        private val eventId: Long,
        @l7b("omit_save")
        private val omitSave: Boolean): BaseLog("click_live_capture")
