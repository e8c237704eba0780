/*
 * Moshi and Parcelable model for one liveview info entry. Its id, thumbnail URL and link are all
 * non-null, so Moshi rejects an entry that lacks any of them.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeArchiveLiveviewInfo(
    val id: Long,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    val link: String
) : Parcelable
