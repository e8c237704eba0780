package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A kind of archives.
 *
 * @param id            id.
 * @param title         title.
 * @param thumbnailUrl  URL of thumbnail.
 * @param hasNew        whether the series has something new.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HomeArchiveOfficialSeries(
    val id: Long,
    val title: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "has_new")
    val hasNew: Boolean
) : Parcelable
