package unnamed

/**
 * What a sheet opened from the movie page runs when its view goes (LiveProfileDialogFragment's
 * destroyAction and LiveProfileDialogFragment2's dismissCallback, both static slots that the page's
 * RankingClickListener fills with MoviePlayerFragment.createSeekPlaybackCallback()).
 * PinnedMovieButtonView's `ActionLauncher(listener, view, 15)` is an R8-merged click holder under the
 * same name (another shape), not this one.
 */
fun interface ActionLauncher {
    operator fun invoke()
}
