package unnamed

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult

/*
 * Names SwitchCallback's kinds use for classes the tree holds under other names.
 */

/** Kind 7's profile sheet role and rank display (LiveProfileDialogFactory.newInstance's role and roleMode). */
typealias ProfileDisplayMode = ViewerRole
typealias RankDisplayMode = ProfileRole

/** LiveProfileDialog's companion as kind 7 passes it to LiveProfileDialogFactory. */
val LiveProfileDialog.Companion.FACTORY: LiveProfileDialog.Companion get() = this

/** The event ranking sheet's banner flag (kind 9): the model's combined result. */
val LiveProfileDialogFragment2.ProfileViewModel.hasBanner: BaseModel<Boolean> get() = combinedResult

/**
 * What a dialog's DisposableEffect undoes when it leaves (SwitchCallback kind 25 shows the dialog and
 * answers kind 17): kind 17 dismisses the dialog.
 */
class IndexedDisposable(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            17 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("no disposal of kind $kind")
        }
    }
}

/** Kind 6: the event rank view's binding (LayoutBinding2's variant 11) holds the rank text as its content view. */
val LayoutBinding2.rankText: android.view.View get() = contentView

/** Kind 11: the schedule the edit screen shows, and its start time field. */
val tv.quasalia.android.LiveScheduleEditActivity.schedule: tv.quasalia.service.data.LiveSchedule? get() = getLiveSchedule()
val tv.quasalia.android.databinding.ActivityLiveScheduleEditBinding.startTime get() = startTimeText

/*
 * Kind 26 (the monthly fan ranking's page answer; SuperfanRankViewModel2.loadRanking observes it)
 * reads the ranking model under its first names: the loaded rows, the page, the current user's
 * rank and score, the month shown with its neighbours and their periods, and each page's rows.
 */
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

/**
 * Kind 26's row reader for the ranking arrays: each user object becomes a MonthRankingUser ranked
 * after the rows already loaded ([startRank] + its index); kind 0 reads "superfan_ranking", kind 1
 * "point_ranking" (the same row form; a point row has no superfan rank, so it reads as NONE).
 */
class RankingUserCollector(
    private val users: ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>,
    private val startRank: Int,
    private val kind: Int,
) : (Int, org.json.JSONObject?) -> Unit {
    override fun invoke(index: Int, obj: org.json.JSONObject?) {
        if (obj != null) {
            users.add(tv.quasalia.service.data.fanrank.MonthRankingUser(obj, startRank + index))
        }
    }
}

/** The last kind's lock: kotlinx.coroutines' Mutex, unlocked (owner null) when a waiting lock is cancelled. */
typealias LockHolder = kotlinx.coroutines.sync.Mutex
