/*
 * Holds three integer counts, fav, comment and footprint, decoded by Moshi.
 */
package tv.quasalia.service.data.notice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TooltipNoticeInfo (
        val fav: Int,
        val comment: Int,
        val footprint: Int
)
