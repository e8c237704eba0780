/*
 * Followed-user entry read by Moshi. is_fan and notification_status carry the IntBool qualifier,
 * so Moshi uses the adapter bound to that qualifier to produce their Boolean values.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import tv.quasalia.service.data.moshi.adapter.IntBool

data class MyPageFollowUser(
        val id: Long,
        val name: String,

        @Json(name = "profile_image_url")
        val profileImageUrl: String?,

        @IntBool
        @Json(name = "is_fan")
        val isFan: Boolean,

        @IntBool
        @Json(name = "notification_status")
        val notificationStatus: Boolean)
