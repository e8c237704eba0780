package tv.quasalia.service.log

import unnamed.l7b

/**
 * Both fields are private, so callers cannot read them back after construction.
 */
class ClickCommerceButtonLog(
        @l7b("host_id")
        private val hostId: Long,
        @l7b("url")
        private val url: String
) : BaseLog("click_commerce_button")
