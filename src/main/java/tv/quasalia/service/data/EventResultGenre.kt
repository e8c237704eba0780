/*
 * Groups the events of one genre with the paging fields of that group.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both has_next and next_cursor are required keys, because neither field has a default.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EventResultGenre(
    val kind: String,
    val name: String,
    val events: List<EventResult>,
    @Json(name = "has_next")
    val hasNext: Boolean,
    @Json(name = "next_cursor")
    val nextCursor: Long,
) : Parcelable
