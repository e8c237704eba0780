package tv.quasalia.service

/**
 * Written from its callers (in no file of the tree): the screens' tap logging, with only the member
 * the build's callers use. GUESS: no body or log class for a tap is in the tree, so a tap sends nothing.
 */
object ScreenLogActions {
    @JvmStatic
    fun logTap() {
    }
}
