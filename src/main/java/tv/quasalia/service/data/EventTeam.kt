/*
 * Describes a team decoded by Moshi; all three fields are required and non-null.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventTeam(
    val id: Long,
    val name: String,
    val color: String
): Parcelable
