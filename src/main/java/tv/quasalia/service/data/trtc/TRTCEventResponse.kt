/*
 * Holds one event record read from JSON by Moshi, each property bound to its snake_case key
 * through @Json. Nullable properties accept a null or absent value, while id, kind, cashback and
 * eventTarget are non-null.
 */
package tv.quasalia.service.data.trtc

import com.squareup.moshi.Json
import tv.quasalia.service.data.eventbonus.BonusCalendar
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo

data class TRTCEventResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "banner") val banner: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "kind") val kind: Int,
    @Json(name = "genre_id") val genreId: Int?,
    @Json(name = "value") val value: Long?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "end") val end: Long?,
    @Json(name = "topic_id") val topicId: Int?,
    @Json(name = "result_link") val resultLink: String?,
    @Json(name = "cashback") val cashback: Int,
    @Json(name = "event_target") val eventTarget: Int,
    @Json(name = "multiplier") val bonusCalendar: BonusCalendar?,
    @Json(name = "rank_bonus") val rankEventBonusInfo: RankEventBonusInfo?
)
