package unnamed

import tv.quasalia.service.AdBonus

/**
 * The screen that shows an ad bonus draw's result: LiveAdBonusCallback looks for it among the draw
 * dialog's parent fragment and activity (the live viewer).
 */
interface AdBonusHost {
    /** [freeCoin] is the coins the draw won (0 a miss), -1 when the draw failed. */
    fun showAdBonusResult(adBonus: AdBonus, freeCoin: Long)
}

/** Posted on the app's event bus once an ad bonus draw has answered and its result is shown. */
class AdBonusReceivedEvent
