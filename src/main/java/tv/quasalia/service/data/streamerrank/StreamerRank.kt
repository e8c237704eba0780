package tv.quasalia.service.data.streamerrank

/**
 * A streamer's rank, sent as an int. The label is the constant's name; a higher rank has a higher
 * value (the bonus views compare `value >= B1.value`), and each letter but S has two sub-ranks.
 */
enum class StreamerRank(val value: Int) {
    UNKNOWN(0),
    E2(1),
    E1(2),
    D2(3),
    D1(4),
    C2(5),
    C1(6),
    B2(7),
    B1(8),
    A2(9),
    A1(10),
    S1(11);

    companion object {
        /**
         * An unknown number gives UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: Int): StreamerRank = entries.find { it.value == value } ?: UNKNOWN
    }
}
