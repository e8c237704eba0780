/*
 * Moshi- and Parcelable-ready container pairing one series with its list of archive entries.
 */
package tv.quasalia.service.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArchiveSeriesOfficial(
    val series: ArchiveSeriesOfficialSeries,
    val archives: List<ArchiveSeriesOfficialArchives>
) : Parcelable
