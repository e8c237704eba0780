/*
 * Holds server-supplied feature switches, notification toggles and live-viewing options, decoded
 * by the Moshi adapter that the JsonClass annotation generates. Each property reads the snake_case
 * key given in its Json annotation, so renaming a Kotlin property does not change the JSON it
 * binds to.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null Boolean with no default, so the generated adapter throws when any
 * listed key is missing or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class RemoteSettings(

        /** ファンボード機能のオンオフ */
        @Json(name = "board_accessible") val fanBoardAccessible: Boolean,

        /** ファングループチャット機能のオンオフ */
        @Json(name = "groupchat_accessible") val groupchatAccessible: Boolean,

        /** ルームシェア機能やDM機能のオンオフ */
        @Json(name = "direct_message_accessible") val directMessageAccessible: Boolean,

        @Json(name = "notification_like") val pushMovieLike: Boolean,
        @Json(name = "notification_comment") val pushMovieComment: Boolean,
        @Json(name = "notification_movie_item") val pushMovieItem: Boolean,
        @Json(name = "notification_timeline") val pushMoviePublish: Boolean,
        @Json(name = "notification_live") val pushLiveStart: Boolean,

        @Json(name = "live_message_enter") val liveMessageEnter: Boolean,
        @Json(name = "live_viewing_icon") val liveViewingIcon: Boolean,
        @Json(name = "live_viewing_icon_switch") val liveViewingIconSettable: Boolean,
        @Json(name = "collab_invitable") val liveCollab: Boolean,

        @Json(name = "vip_rank_badge_status") val vipBadge: Boolean,

        @Json(name = "home_history") val homeHistory: Boolean,

        @Json(name = "v_live_mode") val vLiveMode: Boolean
)
