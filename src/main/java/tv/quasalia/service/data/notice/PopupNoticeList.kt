/*
 * Wraps the popup notices that Moshi reads from the JSON key popups.
 */
package tv.quasalia.service.data.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupNoticeList (
        @Json(name = "popups") val popupNotices: List<PopupNotice>
)
