/*
 * Holds one event decoded by Moshi from JSON; Parcelize lets it be passed as a Parcelable.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing cashback key decodes as 0, and snake_case keys map through the Json names.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EventResult(
    val id: Long,
    val banner: String?,
    val link: String?,
    val title: String?,
    val kind: Int,
    @Json(name = "genre_id")
    val genreId: Int?,
    val end: Long,
    @Json(name = "result_link")
    val resultLink: String?,
    val cashback: Int = 0,
) : Parcelable
