package unnamed

/**
 * A source that a flow's error handler (ChainedSuspendLambda kind 0) tells to recover after its upstream failed.
 */
interface ErrorHandlingSource {
    fun recover()

    companion object {
        /** Tells [source] to recover. */
        @JvmStatic
        fun recover(source: ErrorHandlingSource) = source.recover()
    }
}
