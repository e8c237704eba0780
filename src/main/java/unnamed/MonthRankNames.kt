package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingPage
import tv.quasalia.service.data.fanrank.MonthRankingResultState
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.forEachObjectIndexed
import tv.quasalia.util.setMarginLeftDp
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.user.MonthRankingUserListView

/*
 * The month superfan ranking page (MonthRankingFragment2, the followers screen's first page),
 * written from its callers: the page, its list view (MonthRankingUserListView), the list's adapter
 * (MonthRankingAdapter) and row binding (MonthRankingItemBinding). The view model follows the
 * request and parse that the tree types on MonthRankingViewModel (FanclubApiTask kind 11,
 * SwitchCallback kind 26; both left-out R8 merges).
 */

/**
 * The month ranking list's row kinds (MonthRankingUserListItem.type); the adapter's view type is
 * the ordinal: 4 is the paging retry row, 5 the progress row, the others inflate [layoutId].
 */
enum class ItemType(@JvmField val layoutId: Int) {
    SUPERFAN(R.layout.cell_month_point_ranking_user_list),
    POINT(R.layout.cell_month_point_ranking_user_list),
    // GUESS: no file names the row kinds of ordinals 2 and 3; they keep the adapter's ordinals.
    ROW_2(R.layout.cell_month_point_ranking_user_list),
    ROW_3(R.layout.cell_month_point_ranking_user_list),
    PAGING_ERROR(0),
    PROGRESS(0),
}

/** A ranking row's taps (MonthRankingItemBinding): the card and the user. */
interface RankingUserClickHandler {
    fun onCardClick(user: MonthRankingUser?)
    fun onUserClick(user: MonthRankingUser?)
}

/**
 * The month ranking list's listener (MonthRankingUserListView.listener): its rows' taps, and the
 * list's end reached while the server has more (ScrollListener3 kind 10; the name is
 * RankingUserListener2's).
 */
interface MonthRankingListener : RankingUserClickHandler {
    fun onLoadRequested()
}

/** The month ranking page's list: a row opens its user's page (the card too: GUESS); the list's end loads the next page. */
class RankingEventListener(private val fragment: MonthRankingFragment2) : MonthRankingListener {
    override fun onLoadRequested() = fragment.viewModel.loadMore(fragment)

    /** On the followers screen the rows' taps go to its handler set's RankingUserListener2 (the card: the manager dialog). */
    private fun rowHandler() = (fragment.activity as? tv.quasalia.android.MyFollowersActivity)?.handlers?.handlers
        ?.filterIsInstance<RankingUserHandler>()?.firstOrNull()

    override fun onCardClick(user: MonthRankingUser?) = rowHandler()?.onCardClick(user) ?: openUser(user)

    override fun onUserClick(user: MonthRankingUser?) = rowHandler()?.onUserClick(user) ?: openUser(user)

    private fun openUser(user: MonthRankingUser?) {
        val context = fragment.context ?: return
        user ?: return
        val row = User(id = user.userId)
        row.name = user.userName
        openFollowersRow(fragment.activity, context, row)
    }
}

/**
 * The rows' shared model (the row binding's variable 217): the values the rows read, the largest
 * score and viewing days so far, and the rows' tap handler.
 */
class MonthRankingUserListModel : androidx.lifecycle.ViewModel() {
    // Nothing of this version sets the counts and flags: the rows show them as zero and not hidden.
    @JvmField val rankValue = MutableLiveData(0)
    @JvmField val followerCountValue = MutableLiveData(0L)
    @JvmField val hiddenValue = MutableLiveData(false)
    @JvmField val superfanValue = MutableLiveData(false)
    @JvmField var clickHandler: RankingUserClickHandler? = null
    /** The other month ranking page's manager state (ManagerCountHandler): whether rows are in manager editing, and whether managers can still be added. */
    @JvmField val finished = MutableLiveData<Boolean>()
    @JvmField val visible = MutableLiveData<Boolean>()
    private val maxScore = MutableLiveData(0L)
    private val maxViewingDays = MutableLiveData(0)

    fun getMaxScore() = maxScore

    fun getMaxViewingDays() = maxViewingDays

    fun resolveVisibility(user: MonthRankingUser?): Int = android.view.View.VISIBLE
}

/** One answer of the ranking for the list (MonthRankingUserListView.updateList's arguments). */
class MonthRankingItems(val users: List<MonthRankingUser>, val isLoadMore: Boolean, val hasNext: Boolean, val isError: Boolean)

/**
 * The month superfan ranking of a user: GET /v5/user/{id}/superfans/ranking/monthly?limit=40
 * (`/fans/ranking/monthly` for the point page), answered superfan_ranking / point_ranking,
 * current_user, month, period, next_cursor. [items] gets each answer's rows; [refreshState] any
 * end of a load. A page after the first is asked from the last answer's next_cursor ([cursor]).
 */
class MonthRankingViewModel(private val userId: Long) {
    val page = MutableLiveData(MonthRankingPage.SUPERFAN)
    var period = -1L
    val month = MutableLiveData(0)
    val rankingUsers = MutableLiveData(ArrayList<MonthRankingUser>())
    val resultState = MutableLiveData(MonthRankingResultState.LOADING)
    var cursor = -1L
    var nextCursor = -1L
    val items = MutableLiveData<MonthRankingItems>()
    val refreshState = MutableLiveData<Boolean>()
    var onRetry: (() -> Unit)? = null
    // The answer's other values, as the first commit's parse of the page answer (SwitchCallback kind 26)
    // reads them: the viewer's rank and score, the months around the one shown, and each page's rows.
    val score = MutableLiveData(0)
    val superfanRank = MutableLiveData(tv.quasalia.service.data.fanrank.SuperfanRank.NONE)
    val prevMonth = MutableLiveData(0)
    val nextMonth = MutableLiveData(0)
    var prevPeriod = -1L
    var nextPeriod = -1L
    val superfanRanking = MutableLiveData<List<MonthRankingUser>>()
    val pointRanking = MutableLiveData<List<MonthRankingUser>>()

    /** Loads the ranking from its first row. */
    fun loadRanking(fragment: Fragment, userId: Long) {
        resultState.value = MonthRankingResultState.LOADING
        rankingUsers.value = ArrayList()
        cursor = -1L
        request(fragment, userId)
    }

    /** Loads the page after the rows loaded, from the last answer's next_cursor. */
    fun loadMore(fragment: Fragment) {
        cursor = nextCursor
        request(fragment, userId)
    }

    private fun request(fragment: Fragment, userId: Long) {
        val context = fragment.context ?: return
        val superfan = page.value == MonthRankingPage.SUPERFAN
        val url = ApiPaths.withId(userId, "/v5/user/", if (superfan) "/superfans/ranking/monthly" else "/fans/ranking/monthly")
        if (superfan) url.addQueryParameter("limit", "40")
        if (period > -1L) url.addQueryParameter("period", period.toString())
        if (superfan && cursor > -1L) url.addQueryParameter("cursor", cursor.toString())
        ApiClient2(context).execute(url.build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = onRanking(result as JSONObject)

            override fun onError(error: ApiError) = showError(context, error)
        })
    }

    private fun onRanking(json: JSONObject) {
        val users = ArrayList<MonthRankingUser>()
        val loaded = rankingUsers.value ?: ArrayList()
        // Ranks continue after the rows already loaded.
        val rows = json.optJSONArray(if (page.value == MonthRankingPage.SUPERFAN) "superfan_ranking" else "point_ranking")
        rows.forEachObjectIndexed { index, row -> if (row != null) users.add(MonthRankingUser(row, loaded.size + index + 1)) }
        if (loaded.isEmpty() && users.isNotEmpty()) users[0].isFirstData = true
        nextCursor = json.optLong("next_cursor", -1L)
        month.value = json.optInt("month", 0)
        period = json.optLong("period", -1L)
        loaded.addAll(users)
        resultState.value = if (loaded.isEmpty()) MonthRankingResultState.EMPTY else MonthRankingResultState.SUCCESS
        items.value = MonthRankingItems(users, cursor > -1L, nextCursor > -1L, false)
        refreshState.value = true
    }

    private fun showError(context: Context, error: ApiError) {
        showErrorToast(context, JsonUtils.extractErrorMessageIfExist(error.responseBody(), context.getString(R.string.common_error_message)))
        resultState.value = MonthRankingResultState.ERROR
        // A later page's failure shows the list's paging error row.
        if (cursor > -1L) items.value = MonthRankingItems(emptyList(), true, true, true)
        refreshState.value = false
    }
}

/** Puts an answer's rows in the ranking list: the first page replaces the rows, a later one adds to them. */
fun MonthRankingUserListView.addItems(items: MonthRankingItems) =
    updateList(items.users, ItemType.SUPERFAN, items.isLoadMore, items.hasNext, items.isError)

/** The followers screen's names for the page's list and the list's adapter. */
val MonthRankingFragmentBinding.userList: MonthRankingUserListView get() = rankingList
val MonthRankingUserListView.monthRankingAdapter: MonthRankingAdapter get() = listAdapter

/* The list view's names for the adapter's members (another version's names of the same members). */
fun MonthRankingAdapter.getItems(): ArrayList<MonthRankingUserListItem> = items
fun MonthRankingAdapter.setItems(list: MutableList<MonthRankingUserListItem>) { items = ArrayList(list) }
var MonthRankingAdapter.loadingIndex: Int
    get() = progressPosition
    set(value) { progressPosition = value }
fun MonthRankingAdapter.setCornerRadius(radius: Int) { cornerRadius = radius.toFloat() }
fun MonthRankingAdapter.setMonthRankingUserListModel(model: MonthRankingUserListModel) { this.model = model }
fun MonthRankingAdapter.updateItems(users: List<MonthRankingUser>, type: ItemType) = submitUsers(users, type)
fun MonthRankingUserListItem.setType(type: ItemType) { this.type = type }
var MonthRankingUser.lastData: Boolean
    get() = isLastData
    set(value) { isLastData = value }

/* Library and app helpers under the names the row binding (MonthRankingItemBinding) calls. */
object DrawableLoader {
    /** AppCompatResources.getDrawable. */
    @JvmStatic
    fun load(context: Context, id: Int): android.graphics.drawable.Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id)
}

object TextBuilderStart {
    @JvmStatic
    fun of(text: String): StringBuilder = StringBuilder(text)
}

object TextJoin {
    /** The value followed by the separator (as Kotlin's string template "$value$separator"). */
    @JvmStatic
    fun concat(separator: String, value: String): String = value + separator
}

object ViewSpacingAdapters {
    /** The title's start margin in dp (GUESS: the binding passes 20 beside the shadow image, 0 for managers). */
    @JvmStatic
    fun setSpacing(view: android.view.View, dp: Int) = view.setMarginLeftDp(dp)
}
