package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem
import tv.quasalia.util.setMarginLeftDp
import tv.quasalia.widget.user.MonthRankingUserListView

/*
 * The month superfan ranking page (MonthRankingFragment2, the followers screen's first page),
 * written from its callers: the page, its list view (MonthRankingUserListView), the list's adapter
 * (MonthRankingAdapter) and row binding (MonthRankingItemBinding). Its view model is the first
 * commit's SuperfanRankViewModel2 (MonthRankingViewModel, SuperfanRankNames.kt).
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
    /** The next page from the last answer's next_cursor (loadRanking keeps the rows and makes it the cursor). */
    override fun onLoadRequested() = fragment.viewModel.loadRanking(fragment, fragment.arguments?.getLong("userId") ?: -1L)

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
