package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.data.Movie
import tv.quasalia.widget.FollowMovieListView
import unnamed.FollowMoviesBinding
import unnamed.getParcelableCompat

/**
 * The follow screen's movie tab (layout fragment_follow_movies): the movies of the users the
 * viewer follows (the layout's tv.quasalia.widget.FollowMovieListView), opened at [movie] when the
 * screen was started for one.
 */
class FollowMoviesFragment : BaseFragment() {

    lateinit var binding: FollowMoviesBinding

    /** The movie the screen was started for, or null. */
    val movie: Movie?
        get() = arguments?.getParcelableCompat(ARG_MOVIE, Movie::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_movies, container, false)
        binding.root.findViewById<FollowMovieListView>(R.id.follow_movie_list)?.refresh()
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
