/*
 * Maps each numeric comment kind in a live archive to the class its JSON is read into. fromValue
 * turns a raw code into an entry and falls back to UNKNOWN, and toMap gives the code-to-class
 * table for choosing a class by kind.
 */
package tv.quasalia.service.data.livearchive.comment

import java.lang.reflect.Type

enum class LiveArchiveCommentType(val kind: Int, val type: Type) {
    // unknown
    UNKNOWN(-1, UnknownComment::class.java),

    // normal comment
    NORMAL(0, NormalComment::class.java),

    // super comment
    SUPER_COMMENT(42, SuperComment::class.java),

    // stamp
    STAMP(45, StampComment::class.java),

    // gift comment
    L1_GIFT(46, L1GiftComment::class.java),
    /**
     * L5_GIFT and ADBONUS both use SpecialGiftComment, so only the kind field tells them apart.
     */
    L5_GIFT(48, SpecialGiftComment::class.java),

    // share bonus
    TWITTER_SHARE_BONUS(50, TwitterShareBonusComment::class.java),

    // adbonus
    ADBONUS(53, SpecialGiftComment::class.java),

    // entrance and follow events
    ENTRANCE_EVENT_BEGINNER(60, EntranceEventComment::class.java),
    ENTRANCE_EVENT_SPECIAL(61, EntranceEventComment::class.java),
    FOLLOW_EVENT(62, FollowEventComment::class.java),

    // fanclub
    FANCLUB_JOIN(63, FanclubJoinComment::class.java),

    // superfan
    SUPERFAN_RANK_UP(64, SuperfanRankUpComment::class.java),

    // system message
    GAME_OPEN(70, SystemMessage::class.java),
    /**
     * All system-message kinds share SystemMessage and differ only by code.
     */
    MISSION_SERIES_COMPLETION(82, SystemMessage::class.java),

    GROUPCHAT_UNLOCK(90, SystemMessage::class.java),
    GROUPCHAT_AUTO_JOIN(91, SystemMessage::class.java),

    COLLABORATION_START(114, SystemMessage::class.java),

    LIVE_MILESTONE(170, SystemMessage::class.java);

    companion object {
        fun fromValue(value: Int): LiveArchiveCommentType {
            // Scans entries in order, so an unlisted code such as 99 returns UNKNOWN.
            return values().firstOrNull { it.kind == value } ?: UNKNOWN
        }

        fun toMap(): Map<Number, Type> {
            // Keys are boxed Int values, so a lookup with a Long such as 45L finds nothing.
            return values().associate { it.kind to it.type }
        }
    }
}
