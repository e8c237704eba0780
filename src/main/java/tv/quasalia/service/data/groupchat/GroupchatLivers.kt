/*
 * One page of livers from the "livers" key; neither field has a default, so both keys are
 * required.
 */
package tv.quasalia.service.data.groupchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GroupchatLivers(
    @Json(name = "livers")
    val groupchatLivers: List<GroupchatLiver>,
    val next: Int
)
