/*
 * Collects the home view model's events into a RecommendMovieCollector bound to this fragment.
 */
package tv.quasalia.android

suspend fun NaviMoviesFragment2.naviMoviesCollectCoroutine() {
  viewModel.events.collect(RecommendMovieCollector(this))
}
