/*
 * Shares the selected movie between screens. The movie is either set directly, together with the
 * id to play, or loaded from the server by a secret. A load reports success, or the ApiError,
 * through resultLiveData, and a successful load then posts the movie to movieLiveData.
 */
package tv.quasalia.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.Movie

class MovieSharedViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * -1 means there is no pending play id, and a successful load by secret resets it to that
     * value.
     */
    var pendingMovieId: Long = -1

    val movieLiveData = MutableLiveData<Movie>()
    val resultLiveData = MutableLiveData<Pair<Boolean, ApiError?>>()

    fun selectMovie(movie:Movie, playMovieId: Long) {
        this.pendingMovieId = playMovieId
        movieLiveData.postValue(movie)
    }

    fun loadMovieBySecret(secret:String) {
        // AndroidViewModel supplies the application context, which outlives any screen using this
        // model.
        val apiRequest = ApiRequest(getApplication<Application>())
        apiRequest.getMovieBySecret(secret, object :ApiCallback<Any?> {

            private fun handleMovie(obj: JSONObject?) {
                pendingMovieId = -1
                // postValue can be called from any thread, so these posts do not depend on which
                // thread runs the callback.
                resultLiveData.postValue(Pair(true, null))
                val movie = Movie.getMovie(obj)
                movieLiveData.postValue(movie)
            }

            override fun onSuccess(o: Any?) {
                handleMovie(o as JSONObject?)
            }

            // A failed load leaves pendingMovieId and movieLiveData unchanged.
            override fun onError(e: ApiError?) {
                resultLiveData.postValue(Pair(false, e))
            }
        })
    }

    companion object {
        fun obtain(owner: LifecycleOwner): MovieSharedViewModel {
            return when (owner) {
                is Fragment -> ViewModelProviders.of(owner).get(MovieSharedViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(MovieSharedViewModel::class.java)
                else -> TODO("Implement other creator")
            }
        }
    }
}
