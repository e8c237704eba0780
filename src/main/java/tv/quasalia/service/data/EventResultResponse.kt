/*
 * Decodes a flat page of events plus its has_next and next_cursor paging fields.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Unlike EventResultGenre, this page carries no kind or name.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EventResultResponse(
    val events: List<EventResult>,
    @Json(name = "has_next")
    val hasNext: Boolean,
    @Json(name = "next_cursor")
    val nextCursor: Long,
) : Parcelable
