package tv.quasalia.service.data.streamerrank

import tv.quasalia.R

/**
 * A streamer's rank, from E2 (lowest) up to S1, as the server numbers it in `value`; ranks the
 * app does not know are UNKNOWN. [badgeColors] are the colour resources of the rank badge's
 * gradient.
 */
enum class StreamerRank(val value: Int, val badgeColors: BadgeColors) {
    UNKNOWN(0, BadgeColors(R.color.rank_label_text, R.color.rank_label_text)),
    E2(1, BadgeColors(R.color.vip_rank_bronze, R.color.vip_rank_silver)),
    E1(2, BadgeColors(R.color.vip_rank_bronze, R.color.vip_rank_silver)),
    D2(3, BadgeColors(R.color.vip_rank_silver, R.color.vip_rank_platinum)),
    D1(4, BadgeColors(R.color.vip_rank_silver, R.color.vip_rank_platinum)),
    C2(5, BadgeColors(R.color.vip_rank_emerald, R.color.vip_rank_sapphire)),
    C1(6, BadgeColors(R.color.vip_rank_emerald, R.color.vip_rank_sapphire)),
    B2(7, BadgeColors(R.color.vip_rank_sapphire, R.color.vip_rank_master)),
    B1(8, BadgeColors(R.color.vip_rank_sapphire, R.color.vip_rank_master)),
    A2(9, BadgeColors(R.color.vip_rank_gold, R.color.vip_rank_ruby)),
    A1(10, BadgeColors(R.color.vip_rank_gold, R.color.vip_rank_ruby)),
    S1(11, BadgeColors(R.color.vip_rank_diamond_start, R.color.vip_rank_diamond_end));

    /** Start and end colour resources of a gradient. */
    data class BadgeColors(val start: Int, val end: Int)

    companion object {
        @JvmStatic
        fun fromValue(value: Int): StreamerRank = entries.find { it.value == value } ?: UNKNOWN
    }
}
