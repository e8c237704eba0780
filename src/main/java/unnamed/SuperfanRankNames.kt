package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import tv.quasalia.service.data.fanrank.MonthRankingPage
import tv.quasalia.service.data.fanrank.MonthRankingResultState
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.util.ErrorRetryListener

/*
 * SuperfanRankViewModel2, the first commit's month ranking model, is the class SwitchCallback kind 26
 * casts to under the name MonthRankingViewModel (SuperfanRankViewModel2.loadRanking observes the answer
 * with kind 26 on itself): the name is its alias, and these are the members kind 26, the request
 * (FanclubApiTask kind 11) and the other month ranking page (MonthRankingFragment2) read.
 */
typealias MonthRankingViewModel = SuperfanRankViewModel2

/**
 * The month ranking request (FanclubApiTask kind 11; that R8 merge of 17 requests is left out):
 * GET /v5/user/{id}/superfans/ranking/monthly?limit=40 with the period and cursor when set, for the
 * point page /v5/user/{id}/fans/ranking/monthly with the period when set; answered into the
 * observer's callback (its result goes to kind 26, its error to showError).
 */
class MonthRankingRequest(
    private val viewModel: MonthRankingViewModel,
    private val userId: Long,
    private val observer: DelayedLifecycleObserver,
) : (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        val period = viewModel.period
        val url = if (viewModel.page.value == MonthRankingPage.SUPERFAN) {
            val cursor = viewModel.cursor
            ApiPaths.withId(userId, "/v5/user/", "/superfans/ranking/monthly").apply {
                addQueryParameter("limit", 40.toString())
                if (period > -1L) addQueryParameter("period", period.toString())
                if (cursor > -1L) addQueryParameter("cursor", cursor.toString())
            }
        } else {
            ApiPaths.withId(userId, "/v5/user/", "/fans/ranking/monthly").apply {
                if (period > -1L) addQueryParameter("period", period.toString())
            }
        }
        client.execute(url.build(), observer.updateRunnable)
    }
}

@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.rankingUsers: MutableLiveValue<ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>>
    get() = rankItems as MutableLiveValue<ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>>
val SuperfanRankViewModel2.page: MutableLiveValue<*> get() = selectedPage
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.superfanRank: MutableLiveValue<tv.quasalia.service.data.fanrank.SuperfanRank>
    get() = selectedRank as MutableLiveValue<tv.quasalia.service.data.fanrank.SuperfanRank>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.score: MutableLiveValue<Int> get() = rankPosition as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.month: MutableLiveValue<Int> get() = fanCount as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.prevMonth: MutableLiveValue<Int> get() = superfanCount as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.nextMonth: MutableLiveValue<Int> get() = totalCount as MutableLiveValue<Int>
var SuperfanRankViewModel2.nextCursor: Long
    get() = lastPosition
    set(value) { lastPosition = value }
var SuperfanRankViewModel2.period: Long
    get() = lastFanCount
    set(value) { lastFanCount = value }
var SuperfanRankViewModel2.prevPeriod: Long
    get() = lastSuperfanCount
    set(value) { lastSuperfanCount = value }
var SuperfanRankViewModel2.nextPeriod: Long
    get() = lastTotalCount
    set(value) { lastTotalCount = value }
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.superfanRanking: MutableLiveValue<Any?> get() = superfanItems as MutableLiveValue<Any?>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.pointRanking: MutableLiveValue<Any?> get() = fanItems as MutableLiveValue<Any?>
/** The cursor the next request sends: the last answer's next_cursor, made pending by loadRanking. */
val SuperfanRankViewModel2.cursor: Long get() = pendingPosition

/** The retry of a failed load (MonthRankingFragment2). */
var SuperfanRankViewModel2.onRetry: (() -> Unit)?
    get() = retryListener?.let { listener -> { listener.onClickRetryButton() } }
    set(value) {
        retryListener = value?.let { ErrorRetryListener { it() } }
    }

/**
 * Each answer's rows for MonthRankingFragment2's list (kind 26 posts them to the page's list): a
 * later page adds to the rows; a failed later page gives the list's paging error row.
 */
val SuperfanRankViewModel2.items: LiveData<MonthRankingItems>
    get() = MediatorLiveData<MonthRankingItems>().also { items ->
        val rows = { value: Any? ->
            if (resultState.value != MonthRankingResultState.ERROR) {
                @Suppress("UNCHECKED_CAST")
                val users = (value as? List<MonthRankingUser>).orEmpty()
                val loaded = (rankItems.value as? List<*>)?.size ?: 0
                items.value = MonthRankingItems(users, loaded > users.size, nextCursor > -1L, false)
            }
        }
        items.addSource(superfanItems, rows)
        items.addSource(fanItems, rows)
        items.addSource(resultState) { state ->
            if (state == MonthRankingResultState.ERROR && errorWithItems) items.value = MonthRankingItems(emptyList(), true, true, true)
        }
    }
