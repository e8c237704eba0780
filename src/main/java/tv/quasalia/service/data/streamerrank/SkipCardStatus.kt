/*
 * Enumerates skip card states, each tied to an integer code.
 */
package tv.quasalia.service.data.streamerrank

enum class SkipCardStatus(val value: Int) {
    NOT_AVAILABLE(0),         // 未利用
    AVAILABLE(1),             // 適用可
    APPLIED(2);               // 適用済み

    companion object {
        fun fromValue(value: Int): SkipCardStatus? {
            for (status in entries) {
                if (status.value == value) {
                    return status
                }
            }
            // Any code other than 0, 1 or 2 gives null rather than a default entry.
            return null
        }
    }
}
