/*
 * Maps numeric restriction codes to enum entries, each paired with the string resource that
 * explains why the application was refused.
 */
package tv.quasalia.service.data

import androidx.annotation.StringRes

import tv.quasalia.R

enum class ApplyExpelledStatus(val value: Int, @StringRes val stringId: Int) {
    LEVEL_RESTRICTED(1, R.string.live_session_apply_expelled_level),
    GENDER_RESTRICTED(2, R.string.live_session_apply_expelled_gender),
    AGE_RESTRICTED(3, R.string.live_session_apply_expelled_age),
    FAN_COUNT_RESTRICTED(4, R.string.live_session_apply_expelled_fan_count),
    RANK_RESTRICTED(5, R.string.live_session_apply_expelled_rank),
    CONTRACT_RESTRICTED(6, R.string.live_session_apply_expelled_contracted_broadcaster);

    companion object {

        /**
         * Linear search over the entries; a code with no match, such as 0 or 7, returns null, so
         * callers must handle a missing status.
         */
        fun getApplyExpelledStatus(value: Int): ApplyExpelledStatus? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }
}
