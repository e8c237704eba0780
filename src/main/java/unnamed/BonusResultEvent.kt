package unnamed

import tv.quasalia.service.bonus.Bonus
import tv.quasalia.service.bonus.BonusData

/**
 * A bonus request's answer as ApiResponseCallback kind 1 posts it to the screens (EventDispatcher): whether
 * it succeeded, the bonus the answer gave, the bonus asked for, and the error of a failed one.
 */
class BonusResultEvent(
    @JvmField val isSuccess: Boolean,
    @JvmField val bonusData: BonusData?,
    @JvmField val bonus: Bonus?,
    @JvmField val error: ApiError?,
) {
    /** The callers' form: bit 2 of [mask] leaves the bonus data out, bit 8 the error. */
    constructor(isSuccess: Boolean, bonusData: BonusData?, bonus: Bonus?, error: ApiError?, mask: Int) :
        this(isSuccess, if (mask and 2 != 0) null else bonusData, bonus, if (mask and 8 != 0) null else error)
}
