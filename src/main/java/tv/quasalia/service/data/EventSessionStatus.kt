/*
 * Maps integer session codes to statuses.
 */
package tv.quasalia.service.data

enum class EventSessionStatus(val value: Int) {
    NOT_JOINED(-1),
    TAKING_PLACE(1),
    FINISHED(2);

    companion object {
        // Unknown values fall back to NOT_JOINED.
        fun fromValue(value: Int): EventSessionStatus {
            // Linear scan over entries; for example, fromValue(2) gives FINISHED, while
            // fromValue(0) and fromValue(-1) both give NOT_JOINED.
            return EventSessionStatus.entries.find { it.value == value } ?: NOT_JOINED
        }
    }
}
