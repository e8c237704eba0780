package tv.quasalia.android

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.NaviMovies

/** The hub's MOVIE tab (NaviMoviesFragment) and the state it shares with its pages. */
class NaviHost {

    /**
     * The MOVIE tab's state, scoped to the hosting activity: the movies of the users one follows
     * (pagerPosition, loaded when the view model is made), whether they are loading (refreshState),
     * the players' headset and microphone flags that stop swiping, and the pager's drag state.
     */
    class NaviMoviesViewModel : ViewModel() {
        val pagerPosition = MutableLiveData<NaviMovies>()
        val refreshState = MutableLiveData(false)
        val headsetConnected = MutableLiveData(false)
        val headsetDetected = MutableLiveData(false)
        val microphoneOn = MutableLiveData(false)

        /** False while the user drags the pager (ShortcutPageChangeListener). */
        @JvmField
        val isPagerIdle = MutableLiveData(true)

        /** A tap on the coach mark, as a bare signal. */
        val liveData = MutableLiveData<Any>()

        var userScrolling = false

        init {
            refresh()
        }

        /** Loads the followed users' movies; a failed load leaves the shown list as it is. */
        fun refresh() {
            refreshState.value = true
            ApiRequest(App.instance).getFollowMovies(object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) {
                    val movies = runCatching {
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            .adapter(NaviMovies::class.java).fromJson(result.toString())
                    }.getOrNull()
                    if (movies != null) {
                        pagerPosition.value = movies
                    }
                    refreshState.value = false
                }

                override fun onError(error: ApiError) {
                    refreshState.value = false
                }
            })
        }
    }
}
