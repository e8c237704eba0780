package tv.quasalia.service.log

import unnamed.l7b

/**
 * Event "view_official_archive" carrying the archive id and series id.
 */
class ViewOfficialArchive(
    @l7b("archive_id")
    private val archiveId: Long,
    @l7b("series_id")
    private val seriesId: Long
) : BaseLog("view_official_archive")
