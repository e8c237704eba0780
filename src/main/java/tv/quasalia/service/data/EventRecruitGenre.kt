/*
 * Groups recruit events under one genre's kind and name, parsed from JSON by Moshi and parcelable
 * as a whole.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventRecruitGenre(
    val kind: String,
    val name: String,
    val events: List<EventRecruit>
) : Parcelable
