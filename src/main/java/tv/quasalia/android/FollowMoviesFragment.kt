package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.data.Movie
import unnamed.FollowMoviesBinding
import unnamed.getParcelableCompat

/**
 * The follow screen's movie tab (layout fragment_follow_movies): the movies of the users the
 * viewer follows, opened at [movie] when the screen was started for one.
 *
 * Still to come: the list itself, tv.quasalia.widget.FollowMovieListView (a paged list over the
 * follow-movies API, with its ad rows), once it is in the build; the layout then holds it.
 */
class FollowMoviesFragment : BaseFragment() {

    lateinit var binding: FollowMoviesBinding

    /** The movie the screen was started for, or null. */
    val movie: Movie?
        get() = arguments?.getParcelableCompat(ARG_MOVIE, Movie::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_movies, container, false)
        return binding.root
    }

    companion object {
        private const val ARG_MOVIE = "movie"

        @JvmStatic
        fun createInstance(movie: Movie?): FollowMoviesFragment = FollowMoviesFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_MOVIE, movie) }
        }
    }
}
