package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import tv.quasalia.android.MoviePickerActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.widget.MovieGridView2

// Written from their callers (in no file of the tree): the movie picker's (MoviePickerActivity's) names.

/** What the picker picks for (the "key_mode" extra): a fanclub's introduction movie (ordinal 0) or its mixtube (1). */
enum class MoviePickerMode {
    FanclubIntroduce,
    FanclubMixtube,
}

/** The open picker, which its lists hand a picked movie back to. */
class MoviePickerViewModel : ViewModel() {
    var activity: MoviePickerActivity? = null
}

/** A movie tapped in the picker's grid (MovieGridFragment) is the pick: it goes back as "movie" with RESULT_OK, as MoviePickerSelectionListener hands it. */
object UserNavigation {
    @JvmStatic
    fun open(activity: FragmentActivity?, movie: Movie, position: Int) {
        activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("movie", movie))
        activity.finish()
    }
}

/** The grid's next page, under the name MovieGridFragment calls. */
fun MovieGridView2.load() = loadNextPage()

/** The grid's tapped movie with its position, as MovieGridFragment sets it. */
fun MovieGridView2.setDelegate(onMovieClick: (Movie, Int) -> Unit) {
    listener = MovieItemListener { movie, position -> onMovieClick(movie, position) }
}
