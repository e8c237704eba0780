package tv.quasalia.service

/**
 * Written from its callers (in no file of the tree): the screens' tap logging, with only the member
 * the build's callers use. GUESS: no body or log class for a tap is in the tree, so a tap sends nothing.
 */
object ScreenLogActions {
    @JvmStatic
    fun logTap() {
    }

    /** The live comment editor's sends (a comment, a gift with its price, a super comment with its price), as breadcrumbs of the app's analytics log. */
    @JvmStatic
    fun logComment(context: android.content.Context) = unnamed.AnalyticsLogger.log("live_comment")

    @JvmStatic
    fun logGift(context: android.content.Context, price: Int) = unnamed.AnalyticsLogger.log("live_gift", price)

    @JvmStatic
    fun logSuperComment(context: android.content.Context, price: Int) = unnamed.AnalyticsLogger.log("live_super_comment", price)
}
