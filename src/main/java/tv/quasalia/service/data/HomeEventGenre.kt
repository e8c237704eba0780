/*
 * Groups a list of events under a genre kind and name, readable by Moshi and passable as a
 * Parcelable.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeEventGenre(
    val kind: String,
    val name: String,
    val events: List<Event>
) : Parcelable
