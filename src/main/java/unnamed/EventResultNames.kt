package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.quasalia.android.EventResultActivity
import tv.quasalia.android.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.tab.QuasaliaTabLayout
import kotlin.coroutines.resume

/*
 * The event result screen's names (EventResultActivity) that are in no file of the tree, written
 * from the activity in their plainest working form.
 */

/** The result screen's tabs: the finished event's tabs, in EventDetailPagerAdapter's mode 1 order. */
typealias RankingType = ResultEventTab

/** TabLayoutMediator under the name the result screen calls it. */
typealias TabPagerMediator = TabLayoutMediator

/** The result screen's binding (layout activity_event_result): its header, pages and tabs. */
class EventResultBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val actionHeader: ActionHeaderView,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabLayout: QuasaliaTabLayout,
    kind: Int,
)

/**
 * The result screen's view model's first delegate (EventResultAdapter's slot 0), of which no file
 * holds more than its construction: it keeps the model that holds the screen.
 */
class EventResultPresenter(@JvmField val owner: EventResultAdapter)

/** A suspend block in the Function2 form ViewUtils2's launch takes. */
@Suppress("UNCHECKED_CAST")
fun launchBlock(block: suspend CoroutineScope.() -> Unit): Function2<Any?, Any?, Any?> = block as Function2<Any?, Any?, Any?>

/** The result screen's tab titles (ActionRunner kind 4's body): each tab's title resource. */
fun ActionRunner(activity: EventResultActivity, tabs: List<RankingType>, kind: Int) =
    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        QuasaliaTabLayout.setTabText(tab, activity.resources.getString(tabs[position].titleRes))
    }

/** The event request (ApiRequestAction kind 5's body, as the details screen's): GET /v3/live/event/{id}. */
class ResultInitializer(private val eventId: Long, private val request: DelayedLifecycleObserver, private val kind: Int) :
    (ApiClient2) -> Unit {
    override fun invoke(api: ApiClient2) = api.getLiveEvent(eventId, request.updateRunnable)
}

/** The loaded event (its JSON) resumes the waiting load. */
class ResultObserver(private val cont: CancellableContinuation<LiveEvent>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (cont.isActive) cont.resume(LiveEvent(result as JSONObject))
    }
}

/**
 * A failed load: the screen closes with the not-found toast and the load is cancelled (as the other
 * version's load does, EventCoroutine kind 4).
 */
class ActivityResultObserver(
    private val cont: CancellableContinuation<LiveEvent>,
    private val activity: EventResultActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        activity.hideLoading()
        activity.finish()
        showErrorToast(activity, R.string.error_404)
        cont.cancel()
    }
}
