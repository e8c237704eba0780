/*
 * Gathers the archive's user, playing info, relation and group chat, plus a fan club id and
 * superfan rank that may be null.
 */
package tv.quasalia.service.data.livearchive

import tv.quasalia.service.data.fanrank.SuperfanRank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With Moshi codegen, parsing fails when a non-null property's key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class LiveArchiveInfo(
    val user: LiveArchiveUser,
    @Json(name = "live_archive") val liveArchive: LiveArchivePlayingInfo,
    val relation: LiveArchiveRelation,
    @Json(name = "group_chat") val groupchat: LiveArchiveGroupchat,
    @Json(name = "fanclub_id") val fanclubId: Long?,
    @Json(name = "superfan_rank") val superfanRank: SuperfanRank?
)
