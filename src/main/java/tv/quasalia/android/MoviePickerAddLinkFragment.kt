package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie
import unnamed.ApiClient2

/**
 * The viewer's movies to pick one from, to link it to another movie (MoviePickerAddLinkActivity's
 * page); the picked movie goes to the activity through the [Listener] its
 * MoviePickerAddLinkListenerManager holds.
 * The list is the viewer's published movies (GET /v3/mypage/movie, public=1).
 */
class MoviePickerAddLinkFragment : BaseFragment() {

    /** A picked movie of the list; index is the row's position (-1: not set). */
    interface Listener {
        var index: Int
        fun onItemClick(view: View, data: Movie)
    }

    /** The hosting activity's listener for this list, or null when it has none. */
    val listener: Listener?
        get() = activity?.let { ViewModelProvider(it)[MoviePickerAddLinkListenerManager::class.java].entries }
            ?.filterIsInstance<Listener>()?.firstOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateMovieListPage(inflater, container, ApiClient2.newApiUrlBuilder("/v3/mypage/movie").addQueryParameter("public", "1").build()) { view, data ->
            listener?.onItemClick(view, data)
        }

    companion object {
        @JvmStatic
        fun newInstance(): MoviePickerAddLinkFragment = MoviePickerAddLinkFragment()
    }
}
