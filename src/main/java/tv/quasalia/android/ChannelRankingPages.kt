package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import channelranking.ChannelRankingCallback
import movieranking.MovieRankingCallback
import org.json.JSONObject
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.ResultCallback6

/*
 * ChannelRankingActivity's pages, written from their callers (in no file of the tree; the paths are in no file
 * either: GUESS): a channel's users ranking (UsersFragment), its movie ranking (ChannelMovieListFragment: the
 * MovieListFragment of the tree is the favourites list, another version) and its new movies (ComingSoonFragment).
 * A users or movie row's tap goes through the screen's ChannelRankingListenerManager callbacks (log, then the screen).
 */

/** A channel page: its list (numbered, first place first) from [path], or a failed load's message, which reloads. */
abstract class ChannelListPage<T> : Fragment() {
    val channel: Channel get() = requireArguments().getParcelable("channel")!!
    private val items = mutableStateOf<List<T>?>(null)
    private val failed = mutableStateOf(false)

    abstract val path: String

    abstract fun parse(json: JSONObject): List<T>

    abstract fun label(item: T): String

    /** A row's tap (nothing unless the page answers taps). */
    open fun onClick(view: View, row: Int, item: T) {}

    open val clickable = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val view = this
            setContent {
                val list = items.value
                when {
                    failed.value -> Text(stringResource(R.string.common_error_message), Modifier.clickable { load() }.padding(16.dp))
                    list != null && list.isEmpty() -> Text(stringResource(R.string.message_empty_items), Modifier.padding(16.dp))
                    list != null -> LazyColumn {
                        itemsIndexed(list) { index, item ->
                            val row = if (clickable) Modifier.clickable { onClick(view, index, item) } else Modifier
                            Row(row.fillMaxWidth().padding(16.dp, 8.dp)) {
                                Text("${index + 1}", Modifier.padding(end = 16.dp))
                                Text(label(item))
                            }
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    private fun load() {
        failed.value = false
        ApiClient2(requireContext()).execute(ApiClient2.buildApiUrl(path), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                items.value = parse(result as JSONObject)
            }

            override fun onError(error: ApiError) {
                failed.value = true
            }
        })
    }

    /** The screen's listener manager's callback of type [C]. */
    inline fun <reified C> callback(): C =
        ViewModelProvider(requireActivity())[ChannelRankingListenerManager::class.java].entries.filterIsInstance<C>().first()
}

/** The channel's users ranking (GET /v3/channel/{id}/ranking/users, {"users": [User]}). */
class UsersFragment : ChannelListPage<User>() {
    override val path get() = "/v3/channel/${channel.id}/ranking/users"

    override fun parse(json: JSONObject) = json.optJSONArray("users").mapEachObjectIndexed { _, user -> User(user) }

    override fun label(item: User) = item.name ?: ""

    override fun onClick(view: View, row: Int, item: User) {
        callback<ChannelRankingCallback>().also { it.channel = channel; it.row = row; it.trackClick() }.onUserClicked(item)
    }

    companion object {
        fun newInstance(channel: Channel) = UsersFragment().apply { arguments = bundleOf("channel" to channel) }
    }
}

/**
 * The channel's movie ranking (GET /v3/channel/{id}/ranking/movies, {"movies": [Movie]}). The movie the screen was
 * opened with is kept in the arguments ("movie"; what the page did with it is in no file).
 */
class ChannelMovieListFragment : ChannelListPage<Movie>() {
    override val path get() = "/v3/channel/${channel.id}/ranking/movies"

    override fun parse(json: JSONObject) = json.optJSONArray("movies").mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }

    override fun label(item: Movie) = item.memo ?: ""

    override fun onClick(view: View, row: Int, item: Movie) {
        callback<MovieRankingCallback>().also { it.channel = channel; it.row = row; it.trackClick() }.onMovieClicked(view, item)
    }

    companion object {
        fun newInstance(channel: Channel, movie: Movie? = null) =
            ChannelMovieListFragment().apply { arguments = bundleOf("channel" to channel, "movie" to movie) }
    }
}

/** The channel's new movies, newest first (GET /v3/channel/{id}/movies/new, {"movies": [Movie]}); rows don't answer taps. */
class ComingSoonFragment : ChannelListPage<Movie>() {
    override val path get() = "/v3/channel/${channel.id}/movies/new"

    override val clickable = false

    override fun parse(json: JSONObject) = json.optJSONArray("movies").mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }

    override fun label(item: Movie) = item.memo ?: ""

    companion object {
        fun newInstance(channel: Channel) = ComingSoonFragment().apply { arguments = bundleOf("channel" to channel) }
    }
}
