/*
 * Archive view log that carries the archive id, named "view_liveview_archive".
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewLiveviewArchive(
        @field:SerializedName("archive_id") private val archiveId: Long
) : BaseLog("view_liveview_archive")
