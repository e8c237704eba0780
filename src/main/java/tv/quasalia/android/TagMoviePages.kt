package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.service.listener.OnMovieSelectionListener
import unnamed.ApiClient2
import unnamed.getParcelableCompat

// Written from their callers (in no file of the tree): TagMovieActivity's two tabs, a tag's movies
// from GET /v5/movies/tag/{id} (newest first) and /v5/movies/tag/{id}/popular (a path in no file of
// the tree); a tapped movie goes to the activity through the OnMovieSelectionListener its
// TagListenerManager holds.

private fun Fragment.tagMoviesPage(inflater: LayoutInflater, container: ViewGroup?, suffix: String): View {
    val tag = arguments?.getParcelableCompat("tag", Tag::class.java)
    return inflateMovieListPage(inflater, container, ApiClient2.buildApiUrl("/v5/movies/tag/${tag?.id}$suffix")) { view, data ->
        activity?.let { ViewModelProvider(it)[TagListenerManager::class.java].entries }
            ?.filterIsInstance<OnMovieSelectionListener>()?.firstOrNull()?.onMovieSelected(view, data)
    }
}

/** The tag's movies, most faved first. */
class PopularTagFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tagMoviesPage(inflater, container, "/popular")

    companion object {
        fun newInstance(tag: Tag): PopularTagFragment = newInstance(tag, null)

        /** The movie the tag was opened from (the home's tag block) goes along as the "movie" argument. */
        fun newInstance(tag: Tag, movie: Movie?): PopularTagFragment = PopularTagFragment().apply {
            arguments = Bundle().apply {
                putParcelable("tag", tag)
                putParcelable("movie", movie)
            }
        }
    }
}

/** The tag's movies, newest first. */
class NewArrivalsTagFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tagMoviesPage(inflater, container, "")

    companion object {
        fun newInstance(tag: Tag): NewArrivalsTagFragment = NewArrivalsTagFragment().apply {
            arguments = Bundle().apply { putParcelable("tag", tag) }
        }
    }
}
