/*
 * Maps an integer invitation code to a state with a string label, and tells whether that state can
 * be clicked.
 */
package tv.quasalia.service.data.collab

import androidx.annotation.StringRes
import tv.quasalia.service.R

enum class CollabInvitationStatus(val value: Int, @get:StringRes val labelResId: Int) {
    INVITABLE(0, R.string.invite),
    INVITING(1, R.string.inviting),
    ACCEPTABLE(9, R.string.can_be_invited);

    /**
     * Only INVITING returns false.
     */
    val clickable: Boolean
        get() = this == INVITABLE || this == ACCEPTABLE

    companion object {
        /**
         * Any code that matches no entry falls back to INVITABLE, so 5 yields a clickable invite
         * state.
         */
        fun fromValue(value: Int) = entries.find { it.value == value } ?: INVITABLE
    }
}
