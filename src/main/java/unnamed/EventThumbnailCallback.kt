package unnamed

import android.util.Log
import com.squareup.picasso.Callback
import java.lang.ref.WeakReference
import tv.quasalia.android.MoviePlayerFragment

/**
 * The movie page's event thumbnail load (MovieActionHandler; SessionDataSource kind 8's body, cut
 * at its caller): once loaded, the page's model is asked to refresh; the page is held weakly and
 * skipped once gone. A failure is only logged.
 */
class EventThumbnailCallback(private val fragment: WeakReference<MoviePlayerFragment>) : Callback {
    override fun onSuccess() {
        fragment.get()?.let { it.fragmentViewModel.refreshRequested.value = true }
    }

    override fun onError() {
        Log.w("EventThumbnailCallback", "Picasso failed to load movie event thumbnail.")
    }
}
