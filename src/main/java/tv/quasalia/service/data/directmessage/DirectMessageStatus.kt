/*
 * Converts integer status codes to message states.
 */
package tv.quasalia.service.data.directmessage

enum class DirectMessageStatus(val value: Int) {
    NORMAL(0),
    USER_DELETED(1),
    HIDDEN(2),
    ADMIN_DELETED(3);

    companion object {

        /**
         * Unknown codes fall back to NORMAL, so 7 yields NORMAL.
         */
        fun fromValue(value: Int): DirectMessageStatus {
            return enumValues<DirectMessageStatus>().firstOrNull { it.value == value } ?: NORMAL
        }

        /**
         * HIDDEN is not deleted; null returns false.
         */
        fun isDeleted(status: DirectMessageStatus?): Boolean {
            return listOf(USER_DELETED, ADMIN_DELETED).contains(status)
        }

    }
}
