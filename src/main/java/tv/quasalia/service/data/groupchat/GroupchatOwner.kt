/*
 * Wraps the liver entry under "self_groupchat", which is null when that key is absent.
 */
package tv.quasalia.service.data.groupchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GroupchatOwner(
    @Json(name = "self_groupchat")
    val selfGroupchat: GroupchatLiver? = null,
)
