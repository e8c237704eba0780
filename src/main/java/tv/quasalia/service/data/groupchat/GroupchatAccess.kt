/*
 * Maps a numeric access code to one of four groupchat membership states and derives yes/no checks
 * from that state.
 */
package tv.quasalia.service.data.groupchat

enum class GroupchatAccess(val value: Int) {
    MEMBERSHIP_ACCESS(1),
    MEMBERSHIP_ACCESS_EXPIRING(2),
    MEMBERSHIP_PENALTY(3),
    NO_MEMBERSHIP_UNQUALIFIED(4);

    /**
     * True only for MEMBERSHIP_ACCESS and MEMBERSHIP_ACCESS_EXPIRING, so penalty and unqualified
     * states deny access.
     */
    val hasAccess: Boolean
        get() {
            return when(this) {
                MEMBERSHIP_ACCESS, MEMBERSHIP_ACCESS_EXPIRING -> {
                    true
                }
                else -> false
            }
        }

    val isUnqualifiedMember: Boolean
        get() {
            return when(this) {
                NO_MEMBERSHIP_UNQUALIFIED -> {
                    true
                }
                else -> false
            }
        }

    val isPenalty: Boolean
        get() {
            return when(this) {
                MEMBERSHIP_PENALTY -> {
                    true
                }
                else -> false
            }
        }

    companion object {
        fun fromValue(value: Int): GroupchatAccess {
            // Unknown codes fall back to MEMBERSHIP_ACCESS, so fromValue(9) yields a state whose
            // hasAccess is true.
            return GroupchatAccess.values().firstOrNull() { it.value == value } ?: MEMBERSHIP_ACCESS
        }
    }
}
