/*
 * Top-level response that wraps a list of per-genre event groups.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventResultGenreResponse(
    val genres: List<EventResultGenre>
) : Parcelable
