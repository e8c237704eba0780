package tv.quasalia.service.bonus

/**
 * The live promote bonus's availability as the server answers it: whether it is available, the
 * bonus it gives, and today's count against the daily limit.
 */
data class BonusAvailability(
    @JvmField val available: Int,
    @JvmField val bonus: Int,
    @JvmField val dailyCount: Int,
    @JvmField val dailyLimit: Int,
)
