/*
 * Moshi and Parcelable model for one archived liveview, with an id, a title, a thumbnail URL and
 * an end time.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeArchiveLiveviews(
    val id: Long,
    val title: String,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    val end: Long
) : Parcelable {
    // end is in seconds
    val endDate get() = Date(end * 1000)
}
