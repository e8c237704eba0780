/*
 * Reflects a finished like or unlike request on the player screen: success rebinds a copy of the
 * movie with its favorite flag and count changed, and an error shows a toast.
 */
package unnamed

import io.repro.android.Repro
import org.json.JSONObject
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.android.R
import tv.quasalia.service.data.Movie
import tv.quasalia.util.showErrorToast

/**
 * Updates the shown movie after a like ([KIND_ADD]) or unlike request succeeds.
 */
class FavoriteCallback(
    private val fragment: MoviePlayerFragment,
    private val movie: Movie,
    private val kind: Int,
) : ResultCallback6<JSONObject> {

    override fun onSuccess(result: JSONObject) {
        // Any kind other than KIND_ADD counts as an unlike, so a favCount of 5 becomes 4 rather
        // than 6.
        if (kind == KIND_ADD) {
            fragment.binding.setMovie(movie.copy(isFaved = true, favCount = movie.favCount + 1L))
            Repro.track("\u30e0\u30fc\u30d3\u30fc\u3044\u3044\u306d", TrackingDefaults.properties)
        } else {
            fragment.binding.setMovie(movie.copy(isFaved = false, favCount = movie.favCount - 1L))
        }
    }

    override fun onError(error: ApiError) {
        // Nothing is shown once the fragment has no context.
        fragment.context?.showErrorToast(R.string.error_pickup_operate)
    }

    companion object {
        const val KIND_ADD = 0
    }
}
