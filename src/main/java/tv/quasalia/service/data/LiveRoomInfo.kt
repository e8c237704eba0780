/*
 * Holds one snapshot of a live room's state and builds it either from per-field defaults or from a
 * room JSONObject read with org.json opt* lookups. Nested objects go to AdBonusParser, to the
 * bonus types' own fromJson, or to adapters from AppUtils.buildRequest, which receive the nested
 * object re-serialized as text. equals, hashCode and toString are written out by hand over every
 * constructor property, so all three must be extended together when a property is added. The
 * Orientation enum converts between the server's orientation index and display rotation constants.
 */
package tv.quasalia.service.data

import android.view.Surface
import java.io.IOException
import org.json.JSONObject
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo
import tv.quasalia.service.data.eventbonus.DayEventBonusInfo
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.service.data.mission.UserCurrentMission
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.optBooleanInt
import unnamed.AdBonusParser
import com.squareup.moshi.Moshi
import unnamed.AppUtils
import unnamed.ParseException2

data class LiveRoomInfo @JvmOverloads constructor(

    val kind: Int = 0,

    val sessionId: Long = -1L,

    val elapsed: Int = -1,

    val comments: Int = 0,

    val fan: Int = 0,

    val superfan: Int = 0,

    val title: String? = null,

    val music: String? = null,

    val status: Int = STATUS_UNDEFINED,

    val point: Int = -1,

    val queue: Int = -1,

    val created: Long = -1L,

    val eventPoint: Int = -1,

    val eventId: Int = -1,

    val rank: Int = -1,

    val level: Int = 0,

    val exp: Int = 0,

    val goal: Int = 1,

    val displayPoint: Int = -1,

    val adBonus: AdBonus? = null,

    val adBonusQueue: Int = -1,

    val fanclubLimited: Boolean = false,

    val boxLevel: Int = -1,

    val boxResourceId: Int = -1,

    val orientation: LiveRoomInfo.Orientation = LiveRoomInfo.Orientation.PORTRAIT,

    val hasGameRoom: Boolean = false,

    val browsingShortenedUrlToken: String? = null,

    val streamerRankStatus: StreamerRankStatus? = null,

    val userCurrentMission: UserCurrentMission? = null,

    val newUserLimited: Boolean = false,

    val superfanLimited: Boolean = false,

    val collabLiveInfo: CollabLiveRemoteInfo? = null,

    val dayEventBonusInfo: DayEventBonusInfo? = null,

    val rankEventBonusInfo: RankEventBonusInfo? = null,

    val liveBattleInfo: LiveBattleInfo? = null
) {

    /**
     * Where a default is passed it matches the primary constructor. However, point, eventPoint,
     * eventId, rank, adBonusQueue, boxLevel and boxResourceId use optInt without one, which
     * org.json resolves to 0 rather than -1. title and music come from optString, so they are
     * never null. browsingShortenedUrlToken checks has() first, so an absent key stays null.
     */
    @Throws(IOException::class)
    constructor(roomInfo: JSONObject) : this(
        kind = roomInfo.optInt("kind", 0),
        sessionId = roomInfo.optLong("live_session_id", -1L),
        elapsed = roomInfo.optInt("elapsed", -1),
        comments = JsonUtils.optInts(roomInfo, 0, "message", "comments"),
        fan = roomInfo.optInt("fans", 0),
        superfan = roomInfo.optInt("superfans", 0),
        title = roomInfo.optString("title"),
        music = roomInfo.optString("music"),
        status = roomInfo.optInt("status", STATUS_UNDEFINED),
        point = roomInfo.optInt("point"),
        queue = roomInfo.optInt("queue", -1),
        created = roomInfo.optLong("created", -1L),
        eventPoint = roomInfo.optInt("event_point"),
        eventId = roomInfo.optInt("event_id"),
        rank = roomInfo.optInt("event_rank"),
        level = roomInfo.optInt("level", 0),
        exp = roomInfo.optInt("level_exp", 0),
        goal = roomInfo.optInt("level_goal", 1),
        displayPoint = roomInfo.optInt("display_point", -1),
        adBonus = roomInfo.optJSONObject("adbonus")?.let { AdBonusParser.parseAdBonus(it) },
        adBonusQueue = roomInfo.optInt("adbonus_queue"),
        fanclubLimited = roomInfo.optBooleanInt("fanclub_limited"),
        boxLevel = roomInfo.optInt("box_level"),
        boxResourceId = roomInfo.optInt("box_resource_id"),
        orientation = Orientation.getOrientation(roomInfo.optInt("orientation", 1)),
        hasGameRoom = roomInfo.optBoolean("has_game_room"),
        browsingShortenedUrlToken = if (roomInfo.has("browsing_shortened_url_token")) roomInfo.optString("browsing_shortened_url_token") else null,
        streamerRankStatus = StreamerRankStatus.createFromJson(roomInfo.optString("streamer_rank", "")),
        userCurrentMission = roomInfo.optJSONObject("user_current_mission")?.let {
            // A fresh Moshi.Builder is made for each nested object. Any exception from this
            // adapter is not caught and leaves the constructor.
            val factory = Moshi.Builder()
            AppUtils.buildRequest(factory, factory, UserCurrentMission::class.java).fromJson(it.toString())
        },
        newUserLimited = roomInfo.optBooleanInt("new_user_limited"),
        superfanLimited = roomInfo.optBooleanInt("superfan_limited"),
        collabLiveInfo = roomInfo.optJSONObject("collab_live_info")?.let {
            // optJSONObject yields null when the key is absent or not an object, so collabLiveInfo
            // then stays null without calling the adapter.
            val factory = Moshi.Builder()
            AppUtils.buildRequest(factory, factory, CollabLiveRemoteInfo::class.java).fromJson(it.toString())
        },
        dayEventBonusInfo = roomInfo.optJSONObject("event_multiplier")?.let {
            // The day and rank bonus types receive the JSONObject itself, not its text.
            DayEventBonusInfo.fromJson(it)
        },
        rankEventBonusInfo = roomInfo.optJSONObject("rank_bonus")?.let {
            RankEventBonusInfo.fromJson(it)
        },
        liveBattleInfo = roomInfo.optJSONObject("live_battle_info")?.let {
            val factory = Moshi.Builder()
            val adapter = AppUtils.buildRequest(factory, factory, LiveBattleInfo::class.java)
            // 解析に失敗した場合はnullとする
            try {
                // Only ParseException2 is caught, turning a malformed live_battle_info into a null
                // liveBattleInfo while the other fields still load; other exception types still
                // propagate.
                adapter.fromJson(it.toString())
            } catch (e: ParseException2) {
                null
            }
        }
    ) {
    }

    /**
     * True only when status is STATUS_FINISH (1); the default STATUS_UNDEFINED (0) reads as not
     * finished.
     */
    val isFinished: Boolean
        get() = status == STATUS_FINISH

    /**
     * Lists every constructor property in declaration order, in the data-class format; nested
     * values print through their own toString.
     */
    override fun toString(): String {
        return "LiveRoomInfo(kind=$kind, sessionId=$sessionId, elapsed=$elapsed, comments=$comments, fan=$fan, superfan=$superfan, title=$title, music=$music, status=$status, point=$point, queue=$queue, created=$created, eventPoint=$eventPoint, eventId=$eventId, rank=$rank, level=$level, exp=$exp, goal=$goal, displayPoint=$displayPoint, adBonus=$adBonus, adBonusQueue=$adBonusQueue, fanclubLimited=$fanclubLimited, boxLevel=$boxLevel, boxResourceId=$boxResourceId, orientation=$orientation, hasGameRoom=$hasGameRoom, browsingShortenedUrlToken=$browsingShortenedUrlToken, streamerRankStatus=$streamerRankStatus, userCurrentMission=$userCurrentMission, newUserLimited=$newUserLimited, superfanLimited=$superfanLimited, collabLiveInfo=$collabLiveInfo, dayEventBonusInfo=$dayEventBonusInfo, rankEventBonusInfo=$rankEventBonusInfo, liveBattleInfo=$liveBattleInfo)"
    }

    /**
     * Returns false at the first differing property. Nested objects compare through their own
     * equals, so value equality of two parsed rooms depends on those types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomInfo) return false

        if (kind != other.kind) return false
        if (sessionId != other.sessionId) return false
        if (elapsed != other.elapsed) return false
        if (comments != other.comments) return false
        if (fan != other.fan) return false
        if (superfan != other.superfan) return false
        if (title != other.title) return false
        if (music != other.music) return false
        if (status != other.status) return false
        if (point != other.point) return false
        if (queue != other.queue) return false
        if (created != other.created) return false
        if (eventPoint != other.eventPoint) return false
        if (eventId != other.eventId) return false
        if (rank != other.rank) return false
        if (level != other.level) return false
        if (exp != other.exp) return false
        if (goal != other.goal) return false
        if (displayPoint != other.displayPoint) return false
        if (adBonus != other.adBonus) return false
        if (adBonusQueue != other.adBonusQueue) return false
        if (fanclubLimited != other.fanclubLimited) return false
        if (boxLevel != other.boxLevel) return false
        if (boxResourceId != other.boxResourceId) return false
        if (orientation != other.orientation) return false
        if (hasGameRoom != other.hasGameRoom) return false
        if (browsingShortenedUrlToken != other.browsingShortenedUrlToken) return false
        if (streamerRankStatus != other.streamerRankStatus) return false
        if (userCurrentMission != other.userCurrentMission) return false
        if (newUserLimited != other.newUserLimited) return false
        if (superfanLimited != other.superfanLimited) return false
        if (collabLiveInfo != other.collabLiveInfo) return false
        if (dayEventBonusInfo != other.dayEventBonusInfo) return false
        if (rankEventBonusInfo != other.rankEventBonusInfo) return false
        if (liveBattleInfo != other.liveBattleInfo) return false

        return true
    }

    /**
     * Folds every property into a 31-multiplier chain: Int fields are added directly, Long and
     * Boolean go through hashCode, and null counts as 0. For example, kind 2 followed by sessionId
     * 5 gives 31 * 2 + 5 = 67 before the next field. Any property hashed here must also be
     * compared in equals, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = kind
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + elapsed
        result = 31 * result + comments
        result = 31 * result + fan
        result = 31 * result + superfan
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (music?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + point
        result = 31 * result + queue
        result = 31 * result + created.hashCode()
        result = 31 * result + eventPoint
        result = 31 * result + eventId
        result = 31 * result + rank
        result = 31 * result + level
        result = 31 * result + exp
        result = 31 * result + goal
        result = 31 * result + displayPoint
        result = 31 * result + (adBonus?.hashCode() ?: 0)
        result = 31 * result + adBonusQueue
        result = 31 * result + fanclubLimited.hashCode()
        result = 31 * result + boxLevel
        result = 31 * result + boxResourceId
        result = 31 * result + orientation.hashCode()
        result = 31 * result + hasGameRoom.hashCode()
        result = 31 * result + (browsingShortenedUrlToken?.hashCode() ?: 0)
        result = 31 * result + (streamerRankStatus?.hashCode() ?: 0)
        result = 31 * result + (userCurrentMission?.hashCode() ?: 0)
        result = 31 * result + newUserLimited.hashCode()
        result = 31 * result + superfanLimited.hashCode()
        result = 31 * result + (collabLiveInfo?.hashCode() ?: 0)
        result = 31 * result + (dayEventBonusInfo?.hashCode() ?: 0)
        result = 31 * result + (rankEventBonusInfo?.hashCode() ?: 0)
        result = 31 * result + (liveBattleInfo?.hashCode() ?: 0)
        return result
    }

    // 列挙型
    enum class Orientation(val index: Int) {
        /**
         * getOrientation matches the JSON orientation key against these indexes. The conversion
         * helpers below return only MIRRORING_ entries, or the receiver unchanged.
         */
        PORTRAIT(1),
        LANDSCAPE(2),
        MIRRORING_PORTRAIT(3),
        MIRRORING_LANDSCAPE_LEFT(4),
        MIRRORING_UPSIDE_DOWN(5),
        MIRRORING_LANDSCAPE_RIGHT(6);

        companion object {

            /**
             * 端末の向きをOrientationに変換する
             * 本メソッドは端末の向きをOrientationで利用したい場合に利用する
             */
            fun convertDisplayRotationToOrientation(displayRotation: Int): Orientation {
                // ROTATION_0 to ROTATION_270 map to the four MIRRORING_ values. Any other input
                // also yields MIRRORING_UPSIDE_DOWN, the same as ROTATION_180, so PORTRAIT and
                // LANDSCAPE are never returned.
                return when(displayRotation) {
                    // 端末がポートレイトのとき
                    Surface.ROTATION_0 -> MIRRORING_PORTRAIT

                    // 端末が右にポートレイトしたとき
                    Surface.ROTATION_90 -> MIRRORING_LANDSCAPE_LEFT

                    // 端末が180度回転の逆ポートレイト
                    Surface.ROTATION_180 -> MIRRORING_UPSIDE_DOWN

                    // 端末が左に回転のレイト
                    Surface.ROTATION_270 -> MIRRORING_LANDSCAPE_RIGHT

                    // 上記以外は逆ポートレイトで指定
                    else ->  MIRRORING_UPSIDE_DOWN
                }
            }

            /**
             * Searches all entries in order. An unmatched index such as 0 or 7 falls back to
             * PORTRAIT, while 2 gives LANDSCAPE.
             */
            fun getOrientation(index: Int): Orientation {
                return values().firstOrNull { it.index == index } ?: PORTRAIT
            }

            /**
             * iPad Proミラーリング用の回転
             */
            fun Orientation.rotateForIPadProMirroring(): Orientation {
                // Moves the mirroring values around a cycle: PORTRAIT to LANDSCAPE_RIGHT, then to
                // UPSIDE_DOWN, then to LANDSCAPE_LEFT, and back to PORTRAIT, so four calls return
                // the start. For example, ROTATION_90 converts to MIRRORING_LANDSCAPE_LEFT, which
                // this turns into MIRRORING_PORTRAIT.
                return when (this) {
                    // ポートレイト
                    MIRRORING_PORTRAIT -> MIRRORING_LANDSCAPE_RIGHT
                    // 右回転レイト
                    MIRRORING_LANDSCAPE_LEFT -> MIRRORING_PORTRAIT
                    // 逆ポートレイト
                    MIRRORING_UPSIDE_DOWN -> MIRRORING_LANDSCAPE_LEFT
                    // 左回転レイト
                    MIRRORING_LANDSCAPE_RIGHT -> MIRRORING_UPSIDE_DOWN
                    else -> {
                        // PORTRAIT and LANDSCAPE are not part of the cycle and come back
                        // unchanged.
                        this
                    }
                }
            }
        }
    }

    // コンパニオンオブジェクト
    companion object {

        /**
         * Kept private, so other code tests for a finished live through isFinished or
         * isFinishedLive rather than comparing raw status values.
         */
        private const val STATUS_UNDEFINED = 0

        private const val STATUS_FINISH = 1

        @JvmStatic
        fun isFinishedLive(roomInfo: JSONObject?): Boolean {
            // A null object or a missing status reads as STATUS_UNDEFINED and so returns false.
            // This checks raw JSON without running the constructor's nested parsing.
            val status = roomInfo?.optInt("status", STATUS_UNDEFINED) ?:  STATUS_UNDEFINED
            return status == STATUS_FINISH
        }
    }
}
