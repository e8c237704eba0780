package unnamed

/** Why a live screen is asked for the fan request (DeferredFragmentAction kind 0, from a user info sheet). */
enum class FanRequestReason {
    /** The viewer lacks the coins for what the sheet offered. */
    LACK_COIN,
}

/** A screen (a user info sheet's parent fragment or its activity) that shows the fan request. */
interface FanRequestListener {
    fun onShowFanRequest(reason: FanRequestReason)
}
