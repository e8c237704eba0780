/*
 * Defines a log event whose name passed to BaseLog is "view_official_archive", carrying archive
 * and series ids that Gson writes as archive_id and series_id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewOfficialArchive(
    @SerializedName("archive_id")
    private val archiveId: Long,
    @SerializedName("series_id")
    private val seriesId: Long
) : BaseLog("view_official_archive")
