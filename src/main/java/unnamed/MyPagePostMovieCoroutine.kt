/*
 * Two entry points for the post-movie fragment: one collects the view model's events into a
 * PostMovieEventCollector, and the other runs PostMovieResumedBlock each time the fragment reaches
 * RESUMED, cancelling it when the fragment drops below that state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.mypage.MyPagePostMovieFragment

/**
 * ViewModelのイベントを収集する
 */
suspend fun CoroutineScope.observeMyPagePosts(fragment: MyPagePostMovieFragment) {
    fragment.viewModel.events.collect(PostMovieEventCollector(fragment, 5))
}

/**
 * RESUMEDの間、ブロックを繰り返し実行する
 */
@Suppress("UNCHECKED_CAST")
suspend fun MyPagePostMovieFragment.observePostMovieLifecycle() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, PostMovieResumedBlock(this, null, 15) as suspend CoroutineScope.() -> Unit)
}
