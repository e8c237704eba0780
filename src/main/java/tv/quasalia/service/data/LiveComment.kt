/*
 * Builds read-only chat-feed entries for a live stream, each tagged with a Type, from server JSON,
 * from gift objects or from local events such as the user's own post. Incoming JSON is routed by
 * its integer "kind" field in convertToComment or convertToLiveDisplayComments to a typed factory,
 * and most of these funnel through fromJson for the shared user fields. Locally built entries keep
 * constructor defaults for fields they don't set, so created becomes the server clock reading at
 * construction. Text comes either from body or from a StringSource that holds a resource id and
 * arguments, and sortByCreated orders a list by created.
 */
package tv.quasalia.service.data

import java.util.Collections
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.mission.Mission
import tv.quasalia.util.ServerClock

/**
 * Each factory sets only the fields it needs, so userId -1 and empty strings mark absent data.
 * created defaults to ServerClock.getCurrentTime(), evaluated separately for each instance, so an
 * entry shows when it was built unless a factory passes the event's own time.
 */
class LiveComment constructor(
    @JvmField val type: Type,
    @JvmField val userId: Long = -1,
    @JvmField val userName: String = "",
    @JvmField val userLevel: Int = 0,
    @JvmField val body: String = "",
    @Transient @JvmField val giftReference: BaseGiftProtocol? = null,
    @JvmField val isFanclub: Boolean = false,
    @JvmField val iconUrl: String = "",
    @JvmField val messageId: String = "",
    @JvmField val superfanRank: SuperfanRank = SuperfanRank.NONE,
    @JvmField val isManager: Boolean = false,
    @JvmField val stringSource: StringSource = StringSource(""),
    @JvmField val mission: Mission? = null,
    @JvmField val expandedUrl: String = "",
    @JvmField val isHost: Boolean = false,
    val created: Long = ServerClock.getCurrentTime(),
    val vipRank: VipRank? = null
) {

    /**
     * id is the entry's own code and differs from the JSON kind numbers used by the converters;
     * for example, kind 50 maps to SERVER_MESSAGE, whose id is 8. Of all entries, only
     * FANCLUB_APPEAL, CHARGE_BUTTON_COMMENT and ENTER_MANAGER override the background defaults,
     * and none overrides textColor -1.
     */
    enum class Type(
        val id: Int,
        val textColor: Int = -1,
        val bgStartColor: Int = Integer.MIN_VALUE,
        val bgEndColor: Int = Integer.MIN_VALUE
    ) {
        USER_COMMENT(0),
        SUPER_COMMENT(2),
        COMMUNICATION_STAMP(3),
        GIFT_LOG(4),
        SYSTEM_MESSAGE(5),
        SYSTEM_ALERT_LOW_MESSAGE(6),
        SYSTEM_ALERT_HIGH_MESSAGE(7),
        SERVER_MESSAGE(8),

        ENTER_BEGINNER(9),
        ENTER(10),
        FOLLOW(11),
        FANCLUB_APPEAL(12, bgStartColor = 0x33000000, bgEndColor = 0x33000000),
        FANCLUB_SUBSCRIBED(13),
        GET_SUPERFAN_RANK(14),
        OPEN_GAME_ROOM(15),

        MISSION_SIMPLE_MESSAGE(16),
        MISSION_PROGRESS_MESSAGE(17),
        COLLAB_INVITATION(18),
        COLLAB_NOTICE_TO_FINISH(19),
        BROWSING_STATE(21),
        BROWSING_RECEIVE_REQUEST_URL(22),
        USER_SYSTEM_MESSAGE(23),
        RECOMMEND_FOLLOW_MESSAGE(97),
        CHARGE_BUTTON_COMMENT(98, bgStartColor = 0x33000000, bgEndColor = 0x33000000),
        ENTER_MANAGER(99, bgStartColor = 0x33000000, bgEndColor = 0x33000000);

        companion object {
            /**
             * Scans every entry in order; ids with no entry, such as 1 or 20, give null.
             */
            fun from(id: Int) = values().find { it.id == id }
        }
    }

    companion object {

        /**
         * Carries only the display name and profile image, so userId stays -1.
         */
        fun fromRecommendFollow(user: User): LiveComment {
            return LiveComment(
                type = Type.RECOMMEND_FOLLOW_MESSAGE,
                userName = user.name,
                iconUrl = user.profileImagePath
            )
        }

        @JvmStatic
        fun fromOwnComment(user: User, text: String, isFanclub: Boolean): LiveComment {
            // The random UUID makes each local post's id distinct; user 42 gets "42" followed by
            // the UUID text.
            val uuid = UUID.randomUUID()
            return LiveComment(
                type = Type.USER_COMMENT,
                userId = user.id,
                userName = user.name,
                userLevel = user.level,
                body = text,
                isFanclub = isFanclub,
                messageId = "${user.id}$uuid",
                superfanRank = user.superfanRank,
                isManager = user.isManager,
                vipRank = user.vipRank
            )
        }

        /**
         * The URL goes into expandedUrl, not body, so body stays empty.
         */
        fun fromReceiveBrowsingRequestUrl(userId: Long, userName: String, url: String, isHost: Boolean): LiveComment {
            return LiveComment(
                type = Type.BROWSING_RECEIVE_REQUEST_URL,
                userId = userId,
                userName = userName,
                expandedUrl = url,
                isHost = isHost
            )
        }

        /**
         * Stores the resource id and arguments unresolved; the spread passes each argument
         * separately rather than as one array.
         */
        @JvmStatic
        fun fromSystemMessage(stringResourceId: Int, vararg args: Any): LiveComment {
            return LiveComment(
                type = Type.SYSTEM_MESSAGE,
                stringSource = StringSource(stringResourceId, *args)
            )
        }

        /**
         * Reached for both kinds 130 and 133; only the body text is kept.
         */
        private fun fromChangeBrowsingState(source: JSONObject): LiveComment {
            return LiveComment(
                type = Type.BROWSING_STATE,
                body = source.optString("body") as String
            )
        }

        @JvmStatic
        private fun fromCollabMessageJson(source: JSONObject): LiveComment {
            // User fields come from the remote_* keys. A missing "created" reads as 0, which puts
            // the entry ahead of all others in sortByCreated.
            return LiveComment(
                type = Type.COLLAB_INVITATION,
                userId = source.optLong("remote_user_id"),
                userName = source.optString("remote_user_name") as String,
                iconUrl = source.optString("remote_user_icon_url") as String,
                created = source.optLong("created")
            )
        }

        fun fromCollabNoticeToFinish(): LiveComment {
            return LiveComment(type = Type.COLLAB_NOTICE_TO_FINISH)
        }

        /**
         * Uses the full shared parsing of fromJson, unlike the body-only system messages.
         */
        private fun fromUserSystemMessage(source: JSONObject) = fromJson(Type.USER_SYSTEM_MESSAGE, source = source)

        @JvmStatic
        fun fromGiftComment(gift: BaseGiftProtocol): LiveComment = when(gift) {
            is SuperComment -> {
                // Keeps the server's message id when present and otherwise builds one as user id
                // plus a random UUID; a null message becomes an empty body.
                LiveComment(
                    type = Type.SUPER_COMMENT,
                    userId = gift.user?.id ?: -1,
                    userName = gift.user?.name ?: "",
                    messageId = if (gift.messageId.isNotEmpty()) gift.messageId else "${gift.user?.id}${UUID.randomUUID()}",
                    isManager = gift.isManager,
                    giftReference = gift,
                    body = gift.message ?: "",
                    created = gift.created
                )
            }
            is CommunicationStamp -> {
                LiveComment(
                    type = Type.COMMUNICATION_STAMP,
                    userId = gift.user?.id ?: -1,
                    userName = gift.user?.name ?: "",
                    giftReference = gift,
                    created = gift.created
                )
            }
            else -> {
                // Any other gift type is also shown as COMMUNICATION_STAMP but passes no created,
                // so its time is the moment of conversion.
                LiveComment(
                    type = Type.COMMUNICATION_STAMP,
                    userId = gift.user?.id ?: -1,
                    userName = gift.user?.name ?: "",
                    giftReference = gift
                )
            }
        }

        fun fromGiftLog(stringSource: StringSource, gift: BaseGiftProtocol? = null, isGiftOthers: Boolean = false): LiveComment {
            // userId is -1 when isGiftOthers is set, the sender is an AnonymousUser, or no gift is
            // given; a gift from user 7 with isGiftOthers false keeps 7.
            return LiveComment(
                type = Type.GIFT_LOG,
                userId = if (isGiftOthers || gift?.user is AnonymousUser) -1 else gift?.user?.id ?: -1,
                giftReference = gift,
                superfanRank = gift?.user?.superfanRank ?: SuperfanRank.NONE,
                stringSource = stringSource,
                vipRank = gift?.user?.vipRank
            )
        }

        /*
         * コメントAPI
         */
        @JvmStatic
        fun fromUserComment(source: JSONObject): LiveComment = fromJson(Type.USER_COMMENT, source = source)
        /**
         * Leaves created at the construction time, since the text has no timestamp.
         */
        fun fromMissionSimpleMessage(text: String): LiveComment = LiveComment(Type.MISSION_SIMPLE_MESSAGE, body = text)
        @JvmStatic
        fun fromServerMessage(source: JSONObject): LiveComment = fromJson(Type.SERVER_MESSAGE, source = source)
        @JvmStatic
        fun addFanClubSubscribed(body: JSONObject): LiveComment = fromJson(Type.FANCLUB_SUBSCRIBED, source = body)
        @JvmStatic
        fun fromEnterBeginner(source: JSONObject): LiveComment = fromJson(Type.ENTER_BEGINNER, source = source)
        @JvmStatic
        fun fromEnter(source: JSONObject): LiveComment = fromJson(Type.ENTER, source = source)
        @JvmStatic
        fun fromFollow(source: JSONObject): LiveComment = fromJson(Type.FOLLOW, source = source)
        @JvmStatic
        fun fromGetSuperfanRank(source: JSONObject): LiveComment = fromJson(Type.GET_SUPERFAN_RANK, source = source)
        @JvmStatic
        fun fromOpenGameRoom(source: JSONObject): LiveComment = fromJson(Type.OPEN_GAME_ROOM, source = source)

        /**
         * Missing keys become 0 or an empty string through the opt* calls, and the flags are true
         * only for the value 1. superfan_rank is an index into SuperfanRank.values(), so a value
         * outside that range throws. vipRank falls back to VipRank.DEFAULT, whereas local
         * factories leave it null. A non-null body argument replaces the JSON body.
         */
        @JvmStatic
        private fun fromJson(type: Type, gift: BaseGiftProtocol? = null, source: JSONObject, body: String? = null) = LiveComment(
            type = type,
            userId = source.optLong("user_id"),
            userName = source.optString("name") as String,
            userLevel = source.optInt("level"),
            body = body ?: source.optString("body") as String,
            giftReference = gift,
            isFanclub = source.optInt("is_fanclub", 0) == 1,
            iconUrl = source.optString("fanclub_icon_url") as String,
            messageId = source.optString("message_id") as String,
            superfanRank = SuperfanRank.values()[source.optInt("superfan_rank", 0)],
            isManager = source.optInt("is_manager", 0) == 1,
            created = source.optLong("created"),
            vipRank = source.optJSONObject("vip_rank")?.let { VipRank.fromJson(it) } ?: VipRank.DEFAULT
        )

        @JvmStatic
        fun fromFanclubAppeal(userName: String, url: String) = LiveComment(
            type = Type.FANCLUB_APPEAL,
            userName = userName,
            iconUrl = url
        )


        @JvmStatic
        fun convertToLiveDisplayComments(comments: JSONArray?): List<LiveComment> {

            // A null array gives an empty list. Entries that are not objects, or whose kind is not
            // one of the six listed, map to null and are then filtered out, so the remaining
            // entries keep their array order.
            return comments?.let { arr ->
                val converted = (0 until arr.length()).map { i ->
                    val json = arr.optJSONObject(i) ?: return@map null
                    // The -1 default sends an entry without a kind to else, so it is dropped;
                    // convertToComment instead reads a missing kind as 0 and makes it a user
                    // comment.
                    val kind = json.optInt("kind", -1)
                    when (kind) {
                        0 -> fromUserComment(
                            json
                        )
                        // Here kind 50 goes through fromJson and keeps its user fields and created
                        // time; convertToComment builds it from the body alone with created 0.
                        50 -> fromServerMessage(
                            json
                        )
                        60 -> fromEnterBeginner(
                            json
                        )
                        61 -> fromEnter(
                            json
                        )
                        62 -> fromFollow(
                            json
                        )
                        64 -> fromGetSuperfanRank(
                            json
                        )
                        else -> return@map null
                    }
                }
                converted.filterNotNull()
            } ?: emptyList()
        }

        /**
         * Ascending by created. Collections.sort is stable, so equal times keep their prior order,
         * and entries with created 0 move to the front.
         */
        @JvmStatic
        fun sortByCreated(comments: MutableList<LiveComment>) =
            Collections.sort(comments) { comment, other -> comment.created.compareTo(other.created) }


        /**
         * Only the mission is stored; body and user fields stay at their defaults.
         */
        fun fromMissionProgress(mission: Mission): LiveComment {
            return LiveComment(
                type = Type.MISSION_PROGRESS_MESSAGE,
                mission = mission
            )
        }

        /**
         * Returns null for any kind not listed here, so callers must handle null.
         */
        fun convertToComment(json: JSONObject): LiveComment? = when (json.optInt("kind")) {
            0 -> {
                fromUserComment(
                    json
                )
            }
            in listOf(50, 81) -> {
                // Kinds 50 and 81 keep only the body text, and that factory sets created to 0.
                fromServerMessage(json.optString("body") as String)
            }
            in listOf(56) -> {
                // Kinds 56 and 51, in separate branches, both produce the same high-level alert
                // from body text.
                fromSystemAlertHighMessage(json.optString("body") as String)
            }
            in listOf(90, 91, 110, 162, 163, 164, 170, 114, 160, 80) -> {
                // Only membership in the list matters, not its order; each of these kinds becomes
                // a plain system message from its body text.
                fromSystemMessage(json.optString("body") as String)
            }
            in listOf(51) -> {
                fromSystemAlertHighMessage(json.optString("body") as String)
            }
            60 -> {
                fromEnterBeginner(
                    json
                )
            }
            61 -> {
                fromEnter(json)
            }
            62 -> {
                fromFollow(
                    json
                )
            }
            63 -> {
                addFanClubSubscribed(
                    json
                )
            }
            64 -> {
                fromGetSuperfanRank(
                    json
                )
            }
            70 -> {
                fromOpenGameRoom(
                    json
                )
            }
            82 -> {
                fromMissionSimpleMessage(
                    json.optString("body") as String
                )
            }
            in listOf(130, 133) -> {
                fromChangeBrowsingState(
                    json
                )
            }
            112 -> {
                fromCollabMessageJson(
                    json
                )
            }
            150 -> {
                fromUserSystemMessage(
                    json
                )
            }
            166 -> {
                // Kinds 166 to 168 build their text from resource ids plus values read from the
                // JSON, not from a body.
                fromLiveBattleViewerPointAcquired(
                    json
                )
            }
            167 -> {
                fromLiveBattleMegaphoneAcquisition(
                    json
                )
            }
            168 -> {
                fromLiveBattleViewerMegaphonePointAcquired(
                    json
                )
            }
            else -> null
        }

        fun fromLiveBattleViewerPointAcquired(json: JSONObject): LiveComment {
            // A missing "viewer_battle_point" becomes 0 through optLong and is passed as the
            // format argument.
            return fromSystemMessage(2131952772, json.optLong("viewer_battle_point"))
        }

        fun fromLiveBattleMegaphoneAcquisition(json: JSONObject): LiveComment {
            // Entries in "users" that are not objects are skipped, and a missing array gives an
            // empty name list.
            val names = json.optJSONArray("users")?.let { arr ->
                (0 until arr.length()).mapNotNull { i -> arr.optJSONObject(i) }
                    .map { it.optString("name") as String }
            } ?: emptyList()
            // Each name is wrapped in its own StringSource, these are joined by the list
            // formatter, and the joined result is the argument of an outer StringSource; users A
            // and B give two inner sources in one list.
            return LiveComment(
                type = LiveComment.Type.SYSTEM_MESSAGE,
                stringSource = StringSource.ListFormatterStringSource(*names.map { StringSource(2131952763, it) }.toTypedArray()).let { it ->
                    StringSource(2131952762, it)
                }
            )
        }

        fun fromLiveBattleViewerMegaphonePointAcquired(json: JSONObject): LiveComment {
            // A missing "megaphone_battle_point" likewise becomes 0.
            return fromSystemMessage(2131952771, json.optLong("megaphone_battle_point"))
        }

        @JvmStatic
        fun fromSystemMessage(text: String): LiveComment = LiveComment(Type.SYSTEM_MESSAGE, body = text)
        @JvmStatic
        fun fromSystemAlertLowMessage(text: String): LiveComment = LiveComment(Type.SYSTEM_ALERT_LOW_MESSAGE, body = text)
        @JvmStatic
        fun fromSystemAlertHighMessage(text: String): LiveComment = LiveComment(Type.SYSTEM_ALERT_HIGH_MESSAGE, body = text)
        @JvmStatic
        fun fromServerMessage(text: String): LiveComment = LiveComment(Type.SERVER_MESSAGE, body = text, created = 0)
    }
}
