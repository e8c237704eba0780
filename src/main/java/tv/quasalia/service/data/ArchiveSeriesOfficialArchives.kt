/*
 * Moshi- and Parcelable-ready record for one archive in a series, with a helper that rounds its
 * duration.
 */
package tv.quasalia.service.data

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArchiveSeriesOfficialArchives(
    val id: Long,
    val title: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    val duration: Int,
    @Json(name = "is_new")
    val isNew: Boolean
) :  Parcelable {

    /**
     * Divides by 60 and rounds up only when the remainder exceeds 30: 150 gives 2 because 30 is
     * not over 30, while 151 gives 3.
     */
    fun durationMinutes(): Int = duration / 60 + if (duration % 60 > 30) 1 else 0
}
