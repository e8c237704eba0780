package unnamed

import androidx.annotation.PluralsRes

/**
 * A fanclub's free trial period as the fanclub info screen shows it: [duration] is the period as
 * the store gives it (null: no trial), [periodCount] the number of units and [periodResId] the
 * plural of the unit (days, weeks, months) that formats that number.
 */
class TrialPeriod(
    @JvmField val duration: String?,
    @JvmField val periodCount: Int?,
    @JvmField @PluralsRes val periodResId: Int?,
)
