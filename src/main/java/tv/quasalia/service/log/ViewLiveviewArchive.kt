package tv.quasalia.service.log

import unnamed.l7b

/**
 * Unlike its siblings, the class name has no Log suffix, and it records only archiveId.
 */
class ViewLiveviewArchive(
        @field:l7b("archive_id") private val archiveId: Long
) : BaseLog("view_liveview_archive")
