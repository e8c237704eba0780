package unnamed

/** Ends what a begin call started (MoviePlayerFragment.beginSeek: the seek controller calls it when the drag ends). */
fun interface ReleaseAction {
    fun invoke()
}
