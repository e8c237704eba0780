package tv.quasalia.service.data.livebattle

/**
 * Pairs each request state with its integer code; the codes are not contiguous.
 */
enum class LiveBattleRequestStatusType(val value: Int) {
    NOT_REQUESTED(0),
    REQUEST_SENT(1),
    ACCEPTED(2),
    REQUEST_RECEIVED(9);

    companion object {
        /**
         * Scans the entries for a matching code; any unmatched value, such as 3, yields
         * NOT_REQUESTED.
         */
        fun fromValue(value: Int): LiveBattleRequestStatusType {
            return entries.firstOrNull { it.value == value } ?: NOT_REQUESTED
        }
    }
}
