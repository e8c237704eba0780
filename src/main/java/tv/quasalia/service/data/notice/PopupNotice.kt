/*
 * Holds one popup notice that Moshi decodes through a generated adapter; only banner and note may
 * be null, and the JSON key operation_type fills operationType.
 */
package tv.quasalia.service.data.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupNotice (
        val id: String,
        val start: Long,
        val end: Long,
        val kind: Int,
        val level: Int,
        val updated: Long,
        val title: String,
        val banner: String?,
        val link: String,
        @Json(name = "operation_type") val operationType: PopupNoticeOperationType,
        val note: String?
)
