@file:JvmName("FanclubApiTaskNames")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.FanclubListFragment
import tv.quasalia.model.FanclubSubscriptionViewModel
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.iab2.FanclubSubscriptionManager
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.widget.BoardCommentListView
import tv.quasalia.widget.NetworkRefreshLayout
import java.util.WeakHashMap

/*
 * FanclubApiTask's names that are in no file of the tree (R8's merge of 17 fanclub requests and
 * observers), each with only the members its kinds call.
 */

/** A user's board page as kinds 0 and 1 load it: its tab (0 all posts, else the picked-up ones), its user, its list. */
open class BoardFragment : Fragment() {
    @JvmField val tabArgument = FragmentArgumentDelegate<Int>(0)
    @JvmField val userArgument = FragmentArgumentDelegate<User>()
    val tab: Int by tabArgument
    val user: User by userArgument

    /** The comment list (a BoardCommentListView) in its pull-to-refresh frame; null while no view. */
    @JvmField var binding: RefreshHolder? = null

    companion object {
        @JvmField val properties: Array<KProperty<*>> = arrayOf(BoardFragment::tab, BoardFragment::user)
    }
}

/**
 * Kind 1's reference to the board request it sends (kind 1 boardAll: all the user's board posts,
 * kind 2 boardPickup: the picked-up ones), called with (user id, cursor, page size, callback).
 */
class ApiMethodReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val client: ApiClient2,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val kind: Int,
) {
    fun call(vararg args: Any?): Any? {
        val userId = args[0] as Long
        val suffix = if (kind == 1) "/board/all" else "/board"
        val url = ApiClient2.newApiUrlBuilder("/v4/user/$userId$suffix")
            .addQueryParameter("old", (args[1] as Long).toString())
            .addQueryParameter("limit", (args[2] as Int).toString())
            .build()
        client.execute(url, args[3] as ResultCallback6<*>)
        return Unit
    }
}

private val boardListEnds = WeakHashMap<BoardCommentListView, Boolean>()

/** Whether the board list may load another page (not after a short page marked its end). */
fun canLoadMore(list: BoardCommentListView): Boolean = boardListEnds[list] != true

/** Marks (or clears) the end of the board list: a short page was the last. */
fun setNoMoreContent(list: BoardCommentListView, noMoreContent: Boolean) {
    boardListEnds[list] = noMoreContent
}

/** Kind 3's cursor: the id of the last fanclub content loaded (0 before the first page). */
val FanclubEnterViewModel.nextCursor: Long
    get() = contentsList().contents.lastOrNull()?.id ?: 0L

/** The fanclub info sheet's views as kind 5 fills them: the fanclub's and its movie's states, and the refresh frame. */
class FanclubInfoViews(@JvmField val refreshLayout: NetworkRefreshLayout?) {
    var fanclubState: FanclubInfoState? = null
    var movieState: LiveStatsItem? = null
}

/** What the info sheet shows of a fanclub, and the join price the product fetch puts on it. */
class FanclubInfoState : BaseObservable() {
    @JvmField var name: String? = null
    @JvmField var ownerName: String? = null
    @JvmField var iconUrl: String? = null
    @JvmField var memo: String? = null
    @JvmField var priceText: String? = null

    fun bind(fanclub: Fanclub) {
        name = fanclub.name
        ownerName = fanclub.ownerName
        iconUrl = fanclub.iconUrl
        memo = fanclub.memo
        notifyChange()
    }
}

/**
 * The fanclub info sheet with its join (kind 5 fills it from GET /v4/fanclub/{id}): its fanclub id and
 * fanclub as arguments, its views, and the join's view model; its controller loads the join state of a
 * fanclub (LiveApiCoroutine kind 23).
 */
open class FanclubDetailFragment : BaseDialogFragment(), CoroutineScope, ControllerHost {
    @JvmField val fanclubIdDelegate = FragmentArgumentDelegate<Long>()
    @JvmField val fanclubDelegate = FragmentArgumentDelegate<Fanclub>()
    var fanclubId: Long by fanclubIdDelegate
    var fanclub: Fanclub by fanclubDelegate
    @JvmField var binding: FanclubInfoViews? = null
    var subscribeViewModel: FanclubSubscriptionViewModel? = null

    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    override fun getController(): IdLoader? = subscribeViewModel?.let { model -> object : IdLoader {
        override fun load(id: Long) = model.initialize(id)
    } }

    companion object {
        @JvmField val properties: Array<KProperty<*>> = arrayOf(FanclubDetailFragment::fanclubId, FanclubDetailFragment::fanclub)
    }
}

/**
 * Kind 5's product fetch (CoroutineBlock kind 27, the join dialog's; that merge is left out): the store
 * price of the fanclub's typical product on the sheet (the fallback text when the store has none).
 */
class FanclubPriceFetch(private val sheet: FanclubDetailFragment, private val context: Context) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val manager = FanclubSubscriptionManager.getInstance(context.applicationContext as android.app.Application)
        val price = manager.getScreenPriceWithoutError(sheet.fanclub.typicalProductId, context.getString(2131952217))
        val state = sheet.binding?.fanclubState
        if (state != null) {
            state.priceText = price
            state.notifyChange()
        }
        return Unit
    }
}

/** Kind 7's opened chat: the fanclub chat's intent started from [host]. */
class ChatOpenCallback(private val fanclubId: Long, private val host: FragmentActivity, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = host.startActivity(intent)
}

/** Kind 9's open chat of a fanclub row: the fanclub's chat, as kind 7 opens it. */
fun openChat(fragment: FanclubListFragment, fanclubId: Long) {
    val host = fragment.requireActivity()
    FanclubChatOpener.openFanclubChat(FanclubChatActivity, host, fanclubId, ChatOpenCallback(fanclubId, host, 2))
}

/** Kind 14's repository: an event's rank groups' user ranking through [apiClient]. */
class EventRankRepository(@JvmField val apiClient: ApiClient)

/** The source kind 10's paged view model loads its items from. */
interface ItemFetcher

/**
 * Kind 12 (replaceNotices' insert): the user's popup notices become [items]: those no longer listed
 * go (kind 13's delete), the new ones are inserted (a kept one keeps its shown and reminded flags).
 */
suspend fun saveItems(dao: NoticeDao, userId: Long, items: List<PopupNoticeEntity>): Any? =
    performSuspending(dao.database, false, true) { connection ->
        val ids = ArrayList<String?>()
        items.forEach { ids.add(it.id) }
        val kept = if (ids.isEmpty()) "" else " AND `id` NOT IN (" + ids.joinToString(",") { "?" } + ")"
        FanclubApiTask("DELETE FROM `popup_notice` WHERE `user_id` = ?$kept", userId, ids, 13).invoke(connection)
        dao.insertAdapter.insert(connection, items)
        Unit
    }

/** Kind 15's model of a paged user list: the users so far, the load state, and a tick per page. */
class DataViewModel : ViewModel() {
    @JvmField val users = MutableLiveData<MutableList<User>>()
    @JvmField val state = ObservableField<LoadState12>()
    @JvmField val updated = MutableLiveData<Unit>()
}
