/*
 * Shows the home follow screen, with sections for lives, movies and recommended users, each shown
 * only when it has items. loadData fetches the feed through LiveDataApi and parses it into Data.
 * When neither lives nor movies come back, fetchRecommendUsers fills in recommended users, either
 * from JSON cached in HomeSharedViewModel or from a second request. The base class then passes the
 * result to onBindData, which calls bindData. Listener wiring is deferred until the host is alive,
 * and the users are looked up through ListenerProvider.
 */
package tv.quasalia.android

import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.cookpad.puree.Puree
import unnamed.Logger
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.android.databinding.HomeFollowBinding
import tv.quasalia.model.HomeSharedViewModel
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.TimelineStore
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.service.listener.ListenerProvider
import tv.quasalia.service.log.HomeFollowScreenEvent
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.Emptyable
import tv.quasalia.widget.LiveHorizontalCircleListView
import tv.quasalia.widget.MovieGridView2
import tv.quasalia.widget.user.RecommendUserGridView

class HomeFollowFragment : BaseBindingFragment() {
    interface HomeFollowListener : LiveHorizontalCircleListView.CircleListener, MovieGridView2.Listener, RecommendUserGridView.Listener {
        fun onRetry()
    }

    /**
     * Result of one load, and it survives through Parcelable; recommendUsers is a var because it
     * is filled in after parsing.
     */
    class Data(
        val lives: List<Live>? = null,
        val movies: List<Movie>? = null,
        var recommendUsers: List<RecommendUser>? = null
    ) : Parcelable, Emptyable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data = Data(source)

                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }

            /**
             * An absent or zero-length array becomes null, so isEmpty2 treats a missing key and an
             * empty key the same; recommendUsers is always null here.
             */
            fun fromJson(source: JSONObject): Data {
                val lives: List<Live>? = source.optJSONArray("lives")?.takeIf { it.length() > 0 }
                    ?.let { Live.fromJsonArray(it) }
                val movies: List<Movie>? = source.optJSONArray("movies")?.takeIf { it.length() > 0 }
                    ?.let { Movie.toMovies(it) }
                return Data(lives, movies)
            }
        }

        /**
         * The read order must match the write order in writeToParcel: lives, movies,
         * recommendUsers.
         */
        constructor(source: Parcel) : this(
            source.createTypedArrayList(Live.CREATOR),
            source.createTypedArrayList(Movie.CREATOR),
            source.createTypedArrayList(RecommendUser.CREATOR)
        )

        override fun isEmpty2(): Boolean = lives.isNullOrEmpty() && movies.isNullOrEmpty() && recommendUsers.isNullOrEmpty()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(lives)
            dest.writeTypedList(movies)
            dest.writeTypedList(recommendUsers)
        }

        override fun describeContents(): Int = 0
    }

    companion object {
        fun newInstance(): HomeFollowFragment = HomeFollowFragment().apply {
            setLayoutRes(R.layout.fragment_home_follow)
            setRefreshViewId(R.id.refresh)
        }
    }

    /**
     * Returned by getRefreshInterval to the base class; nothing in this class changes it.
     */
    private var refreshInterval = 60000L

    override fun onBindReset(binding: ViewDataBinding) {
        resetScrollPosition(binding as HomeFollowBinding)
    }

    override fun onBindData(binding: ViewDataBinding, data: Any) {
        bindData(binding as HomeFollowBinding, data as Data)
    }

    override fun onBindInitial(binding: ViewDataBinding) {
        setupBinding(binding as HomeFollowBinding)
    }

    override fun getRefreshInterval(): Long = refreshInterval

    override fun loadData(callback: Callback<Data>) {
        val owner = this

        val suggestInternal = true
        val api = LiveDataApi(owner, suggestInternal = suggestInternal)
        // A null payload ends in the no-argument onResult, while an empty feed is passed to
        // fetchRecommendUsers, which delivers the result itself.
        api.successData.observeOn(owner) {
            it?.let {
                val data = Data.fromJson(it)
                if (data.isEmpty2()) {
                    fetchRecommendUsers(data, callback)
                    return@observeOn
                }

                callback.onResult(data)

                if (isAlive()) {
                    val host = activity
                    if (host != null && host.isActive()) {
                        // A successful feed with content sets the shared pageIndex to 0 and stores
                        // the timelineCreated of the last movie.
                        HomeSharedViewModel.obtain(host).pageIndex = 0
                        // タイムラインの端点
                        data.movies?.lastOrNull()?.let { movie -> TimelineStore.saveTimelineCreated(host, movie.timelineCreated) }
                    }
                }

                return@observeOn
            }
            callback.onResult()
        }
        api.errorData.observeOn(owner) {
            Logger.error(it?.throwable, null)
            callback.onError(it?.throwable)
        }
        // The request only starts when both the fragment and its activity are active.
        if (owner.isAlive()) {
            val host = activity
            if (host != null && host.isActive()) {
                api.startWithLoad(host) { it.refresh(api.callback) }
            }
        }
    }

    /**
     * Takes the same Data instance, sets its recommendUsers, and hands it to the same callback.
     * The early returns below end without calling the callback.
     */
    private fun fetchRecommendUsers(data: Data, callback: Callback<in Data>) {
        val owner = this

        if (!owner.isAlive()) return
        val host = activity
        if (host == null || !host.isActive()) return

        val model = HomeSharedViewModel.obtain(host)
        // The cached raw array is parsed again on each call, so each load reshuffles it.
        val users = model.jsonItems?.let { parseRecommendUsers(it) }
        if (users?.isNotEmpty() == true) {
            data.recommendUsers = users
            callback.onResult(data)
            return
        }

        // おすすめユーザーがない場合
        val suggestInternal = true
        val api = LiveDataApi(host, suggestInternal = suggestInternal)
        // Observed on the host activity rather than the fragment. If the response has no users,
        // the callback still gets data, with recommendUsers left null.
        api.successData.observeOn(host) {
            val array = it?.optJSONArray("users")
            val users2 = parseRecommendUsers(array)
            data.recommendUsers = users2
            callback.onResult(data)
            if (isAlive()) {
                val current = activity
                if (current != null && current.isActive()) {
                    // The raw array is cached, not the parsed list, so later calls can parse it
                    // again without a request.
                    HomeSharedViewModel.obtain(current).jsonItems = array
                }
            }
        }
        api.errorData.observeOn(host) {
            Logger.error(it?.throwable, null)
            callback.onError(it?.throwable)
        }
        if (owner.isAlive()) {
            val current = activity
            if (current != null && current.isActive()) {
                // This request uses retry, while loadData uses refresh.
                api.startWithLoad(current) { it.retry(api.callback) }
            }
        }
    }

    fun setupBinding(binding: HomeFollowBinding) {
        super.onBindInitial(binding)

        postWhenAlive(this) {
            val activity = this

            // The result of x() is the holder when it is non-null; otherwise the activity is used.
            val holder: Any = this@HomeFollowFragment.x() ?: activity
            val provider = ViewModelProviders.of(activity)
            val vm = ListenerProvider.of(provider, holder)
            // If several HomeFollowListener instances are registered, only the last one is wired,
            // and it drives all three lists and the retry button.
            vm.listeners.filterIsInstance<HomeFollowListener>().lastOrNull()?.let { listener ->
                binding.userGrid.setListener(listener)
                binding.movieGrid.setListener(listener)
                binding.liveList.setListener(listener)
                binding.setRetryClickListener(View.OnClickListener { listener.onRetry() })
            }
        }

        // Cell layouts are set right away, but listeners only once the posted block runs.
        binding.movieGrid.setViewData(R.layout.cell_movie_round_corners)
        binding.userGrid.setViewData(R.layout.cell_recommend_user_follow)
    }

    fun bindData(binding: HomeFollowBinding, data: Data) {
        super.onBindData(binding, data)

        val lives = data.lives
        // setData runs only for non-empty lists, so a section that becomes empty keeps its old
        // items but is hidden.
        binding.setLiveVisible(!lives.isNullOrEmpty())
        if (!lives.isNullOrEmpty()) {
            binding.liveList.setData(lives)
        }

        val movies = data.movies
        binding.setMovieVisible(!movies.isNullOrEmpty())
        if (!movies.isNullOrEmpty()) {
            binding.movieGrid.setData(movies)
        }

        val users = data.recommendUsers
        binding.setUserVisible(!users.isNullOrEmpty())
        if (!users.isNullOrEmpty()) {
            binding.userGrid.setData(users)
        }
    }

    override fun sendScreenEvent() {
        super.sendScreenEvent()

        // The base screen event is sent before the home follow event.
        Puree.send(HomeFollowScreenEvent())
    }

    fun resetScrollPosition(binding: HomeFollowBinding) {
        binding.scroll.scrollY = 0
    }

    private fun parseRecommendUsers(array: JSONArray?): ArrayList<RecommendUser>? {
        // Returns null for a null or zero-length array, never an empty list.
        if (array == null || array.length() <= 0) return null
        // The array goes through JsonUtils.shuffleArray before conversion and is then trimmed from
        // the end. For example, 35 users come out as the first 20 of the shuffled list.
        return RecommendUser.toRecommendUser(JsonUtils.shuffleArray(array)).apply {
            // 最大 20 件まで保持する
            while (size > 20) removeAt(size - 1)
        }
    }
}
