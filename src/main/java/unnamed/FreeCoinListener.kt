package unnamed

/** Told whether a free-coin reward video is ready once its load has settled (ConnectionCallback kinds 3 and 5). */
fun interface FreeCoinListener {
    fun onFreeCoinResult(isAvailable: Boolean)
}
