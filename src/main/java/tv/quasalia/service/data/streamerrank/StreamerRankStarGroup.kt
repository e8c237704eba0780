/*
 * Enumerates star group outcomes, each pairing a stored integer code with its display label.
 */
package tv.quasalia.service.data.streamerrank

/**
 * 獲得星群
 */
enum class StreamerRankStarGroup(
    val value: Int,
    val text: String
) {
    UNDECIDED(value = 0, text = "--"),
    MINUS_ONE(value = 1, text = "-1"),
    ZERO(value = 2, text = "±0"),
    PLUS_ONE(value = 3, text = "+1"),
    PLUS_TWO(value = 4, text = "+2");

    companion object {
        /**
         * Codes with no matching entry fall back to UNDECIDED, so this never returns null.
         */
        fun fromValue(value: Int): StreamerRankStarGroup {
            return StreamerRankStarGroup.entries.find { it.value == value } ?: UNDECIDED
        }
    }
}
