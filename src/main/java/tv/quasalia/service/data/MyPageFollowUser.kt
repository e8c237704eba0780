package tv.quasalia.service.data

import tv.quasalia.service.data.moshi.adapter.IntBool
import unnamed.a56

/**
 * The IntBool qualifier lets is_fan and notification_status be read into Boolean fields.
 */
data class MyPageFollowUser(
        val id: Long,
        val name: String,

        @a56(name = "profile_image_url")
        val profileImageUrl: String?,

        @IntBool
        @a56(name = "is_fan")
        val isFan: Boolean,

        @IntBool
        @a56(name = "notification_status")
        val notificationStatus: Boolean)
