package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import tv.quasalia.android.ParticipatedEventsActivity
import tv.quasalia.android.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.log.EventContext
import tv.quasalia.service.log.ViewEventLog
import tv.quasalia.util.PagingErrorRetryListener
import tv.quasalia.util.showErrorToast

/*
 * The participated events screen (ParticipatedEventsActivity) on the view model of the tree's version:
 * ParticipatedEventsViewModel = ScoringEventsViewModel (its list = ParticipatedEventsController, its page
 * request GET /v5/user/live/events/scoring = EventsCallback). The screen reads the view model under
 * another version's names (tv/quasalia/android/ParticipatedEventsNames.kt maps them). The bodies of the
 * screen's observer, listener and initializer kinds are in no file of the tree: each is written in its
 * plainest working form (GUESS), from the state the view model keeps.
 */

typealias ParticipatedEventsViewModel = ScoringEventsViewModel

/** activity_participated_events: header, the list in its pull-to-refresh layout, the empty/retry view. */
class ActivityParticipatedEventsBinding(
    private val rootView: LinearLayout,
    val header: ActionHeaderView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val emptyView: TextView,
) : ViewBindingBase {
    override fun getRoot(): View = rootView
}

/** Inflates activity_participated_events (the screen's ActivityViewBindingProperty). */
class ParticipatedBinder private constructor() : (LayoutInflater) -> ActivityParticipatedEventsBinding {
    override fun invoke(inflater: LayoutInflater): ActivityParticipatedEventsBinding {
        val view = inflater.inflate(R.layout.activity_participated_events, null, false)
        return ActivityParticipatedEventsBinding(
            view as LinearLayout,
            view.findViewById<ActionHeaderView>(R.id.header)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            view.findViewById<TextView>(R.id.emptyView)!!,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = ParticipatedBinder()
    }
}

/** A screen's view model, made on first use (kind 16: PaidStreamingTicketsActivity's; kind 17: ParticipatedEventsActivity's, scoped to it, made with this application). */
class ActivityInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> activity.intent.getIntExtra("notification_type", 0) // NotificationDetailActivity's title
        16 -> paidTicketsViewModel(activity as tv.quasalia.android.PaidStreamingTicketsActivity)
        17 -> ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application)).get(ScoringEventsViewModel::class.java)
        else -> null
    }
}

/** What runs after a page of participated events came (kind 13: nothing more; the view model posts its state). */
class ParticipatedSpecifier(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A list's pull to refresh (kind 1: the notices again; kind 3: the paid live tickets again; kind 4: the participated events from their first page again). */
class ListRefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            1 -> loadNotifications(target as tv.quasalia.android.NotificationActivity) // MultiModeListener mode 1's body
            3 -> (target as tv.quasalia.android.PaidStreamingTicketsActivity).let { it.viewModel.load(it, it) }
            4 -> ScoringEventsViewModel.load((target as ParticipatedEventsActivity).viewModel, ParticipatedSpecifier(13), 1) // MultiModeListener mode 4's body
        }
    }
}

/**
 * The participated events screen's state observers: 0 isLoaded (= emptyState: no event to show, after a
 * load or its failure) shows the empty view, 1 isLoading (= refreshing) the pull-to-refresh spinner,
 * 2 isShowingAll (= loadingMore: the first page failed) hides the list, 3 isPageEnded (= errorMessage)
 * shows the failure's text.
 */
class ParticipatedObserver(private val activity: ParticipatedEventsActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> binding.emptyView.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> binding.swipeRefreshLayout.isRefreshing = value == true
            2 -> binding.recyclerView.visibility = if (value == true) View.GONE else View.VISIBLE
            else -> showErrorToast(activity, value as String?)
        }
    }
}

/** Kind 9: ParticipatedEventsActivity's tapped event (loadEvent = selectedEventId) opens in the event's details. */
class TaggedObserver(private val activity: ParticipatedEventsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val eventId = value as Long? ?: return
        ViewEventLog.contextPending = EventContext.MyPage
        activity.startActivity(createEventIntent(activity, eventId, EventDetailsPage.UserRanking))
    }
}

/**
 * ParticipatedEventsController's item tap listener (SectionController kind 18): its target is the view model.
 * HomeEventController's item listener is one over the event tab's fragment: the pages it opens start from it.
 */
class EventClickHandler(@JvmField val target: Any) : EventItemClickListener {
    val fragment: androidx.fragment.app.Fragment get() = target as androidx.fragment.app.Fragment

    /** Opens [event]'s details on [page] from the fragment (nothing once it left its activity). */
    fun openEvent(event: tv.quasalia.service.data.Event, page: EventDetailsPage = EventDetailsPage.Summary) {
        val activity = fragment.activity ?: return
        fragment.startActivity(createEventIntent(activity, event.id, page))
    }
}

/** Kind 6: the participated events list's retry footer asks for the failed page again. */
class PagingRetryListener(private val controller: EpoxyController, private val kind: Int) : PagingErrorRetryListener {
    override fun onClickPagingRetryButton() {
        val listener = (controller as tv.quasalia.controller.ParticipatedEventsController).onItemClickListener ?: return
        ScoringEventsViewModel.load(listener.target as ScoringEventsViewModel, ParticipatedSpecifier(13), 2)
    }
}

typealias ParticipatedEventModel_ = ParticipatedEventModel

/** One participated event's row (cell_participated_event): its banner, tappable. */
class ParticipatedEventModel : EpoxyModel<ImageView>() {
    private var banner: String = ""
    private var onClick: View.OnClickListener? = null

    override fun id(id: Long): ParticipatedEventModel = apply { super.id(id) }

    fun banner(banner: String): ParticipatedEventModel = apply { this.banner = banner }

    fun onClick(listener: View.OnClickListener): ParticipatedEventModel = apply { onClick = listener }

    override fun getDefaultLayout(): Int = R.layout.cell_participated_event

    override fun bind(view: ImageView) {
        view.setOnClickListener(onClick)
        if (banner.isNotEmpty()) {
            ImageLoader.getInstance().load(banner).into(view)
        } else {
            view.setImageDrawable(null)
        }
    }
}
