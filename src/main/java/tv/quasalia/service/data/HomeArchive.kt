/*
 * Home archive payload that Moshi parses and Parcelize lets Android components pass around. It
 * groups official series, liveviews and liveview info lists, and any of the three may be null.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HomeArchive(
    @Json(name = "official_series")
    val officialSeries: List<HomeArchiveOfficialSeries>?,

    val liveviews: List<HomeArchiveLiveviews>?,

    @Json(name = "liveview_info")
    val liveviewInfo: List<HomeArchiveLiveviewInfo>?
) : Parcelable
