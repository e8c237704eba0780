package tv.quasalia.util

object ViewUtils {
    /**
     * Starts at 0, so the first ID is 1; only the returned value wraps.
     */
    private var viewIdSeqence: Int = 0

    // Wraps before 0x7F000000, where app resource IDs start
    fun generateViewId(): Int = ++viewIdSeqence % 0x7F000000
}
