package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.util.mapEachObject

/**
 * The movie page's event panel, which the event link (ControlClickListener kind 2) lays over the page
 * (container id_06af, 2131363503) with the "keyMovie" and "keyIsPagerListPlayer" arguments:
 * the movies related to the movie's event. Its load is ActionDispatcher3 kind 14's request, GET
 * /v5/movies/event_related?user_id={the movie's user}&event_id={its event}, answered as
 * {"movies": [movie]} (GUESS: the answer's form and the panel's views are in no file of the tree; its
 * left-out helpers name close, reload and movies). A movie's row goes through RelatedMovieClickListener,
 * which stores the panel's list as the other movie thumbnail list and opens the movie alone
 * (RELATED_SINGLE) in the player, whose pager pages through that list; a failed load shows the network error, whose tap
 * loads again (RetryClickListener type 2's reload); the close button removes the panel
 * (LazyViewModelInitializer kind 0's close).
 */
class FragmentHost2 : Fragment() {

    /** The related movies shown, as the thumbnails RelatedMovieClickListener stores for the player's pager. */
    @JvmField
    var movies: List<MovieThumbnail> = emptyList()

    /** The same movies, as the rows open them. */
    private var relatedMovies: List<Movie> = emptyList()

    private var list: LinearLayout? = null
    private var status: TextView? = null

    private val movie: Movie?
        get() = arguments?.let { BundleCompat.getParcelable(it, "keyMovie", Movie::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        // The panel takes the taps over the page under it.
        root.isClickable = true
        val title = TextView(context)
        title.text = movie?.event?.title
        title.setTextColor(Color.BLACK)
        title.setPadding(24, 16, 24, 16)
        root.addView(title)
        val close = Button(context)
        close.setText(R.string.movie_event_related_close)
        close.setOnClickListener { close() }
        root.addView(close)
        val status = TextView(context)
        status.setTextColor(Color.DKGRAY)
        status.setPadding(24, 16, 24, 16)
        status.visibility = View.GONE
        status.setOnClickListener { reload() }
        root.addView(status)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(context)
        scroll.addView(list)
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        this.list = list
        this.status = status
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reload()
    }

    override fun onDestroyView() {
        list = null
        status = null
        super.onDestroyView()
    }

    /** Loads the related movies again. */
    fun reload() {
        val movie = movie ?: return
        val event = movie.event ?: return
        status?.visibility = View.GONE
        val url = ApiClient2.newApiUrlBuilder("/v5/movies/event_related")
            .addQueryParameter("user_id", movie.userId.toString())
            .addQueryParameter("event_id", event.id.toString())
            .build()
        ApiClient2(requireContext()).execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val array = (result as? JSONObject)?.optJSONArray("movies")
                val items = array.mapEachObject { it }.orEmpty()
                relatedMovies = items.map { Movie.fromJson(it) }
                movies = items.map { MovieThumbnail(it) }
                show()
            }

            override fun onError(error: ApiError?) {
                val status = status ?: return
                status.setText(R.string.network_error)
                status.visibility = View.VISIBLE
            }
        })
    }

    private fun show() {
        val list = list ?: return
        list.removeAllViews()
        val listener = RelatedMovieClickListener(list.context, this)
        for (related in relatedMovies) {
            val row = TextView(list.context)
            row.text = related.memo
            row.setTextColor(Color.BLACK)
            row.setPadding(24, 16, 24, 16)
            row.setOnClickListener { listener.onMovieClick(it, related) }
            list.addView(row)
        }
        status?.setText(R.string.movie_event_related_empty)
        status?.visibility = if (relatedMovies.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Removes the panel from the page. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
