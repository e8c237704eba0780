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
