/*
 * Moshi- and Parcelable-ready series header, mapping the JSON key thumbnail_url onto thumbnailUrl.
 */
package tv.quasalia.service.data

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArchiveSeriesOfficialSeries(
    val id: Long,
    val title: String,
    val description: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String
) : Parcelable
