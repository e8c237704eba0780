package tv.quasalia.service.log

import unnamed.l7b

/**
 * The referrer string and the organic flag are private to this log.
 */
class InstallReferrerLog(
    @l7b("referrer") private val referrer: String,
    @l7b("is_from_organic") private val isFromOrganic: Boolean,
) : BaseLog("install_referrer")
