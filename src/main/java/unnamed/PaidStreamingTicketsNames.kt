package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import tv.quasalia.android.PaidStreamingTicketsActivity
import tv.quasalia.android.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.controller.PaidStreamingTicketsController
import tv.quasalia.service.data.PaidStreamingTicket
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.showErrorToast

/*
 * The paid live tickets screen (PaidStreamingTicketsActivity): the user's live view tickets, one page
 * from GET /v4/liveview/tickets ({"liveview_tickets": [PaidStreamingTicket]}: the key SwitchLambda4's
 * ticket list reads; the path is in no file of the tree, GUESS). The screen's view model, binding,
 * observers and listener kinds have no body in the tree: each is written in its plainest working form
 * (GUESS) from what the activity reads. The state observers are the first commit's PaidTicketsLambda
 * (0 spinner, 1 loading view, 2 and 3 the views' visibility); the merged ActivityClickListener is another
 * version's and stays out: the activity imports PaidTicketsClicks under its name.
 */

/** activity_paid_streaming_tickets: header, pull-to-refresh list, status view (no tickets), empty view (tap: retry), loading view. */
class ActivityPaidStreamingTicketsBinding(
    private val rootView: LinearLayout,
    @JvmField val header: ActionHeaderView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val statusView: View,
    @JvmField val emptyView: View,
    @JvmField val loadingView: View,
) : ViewBindingBase {
    /** PaidTicketsLambda's name for the pull-to-refresh frame. */
    @JvmField val refreshLayout: SwipeRefreshLayout = swipeRefreshLayout

    override fun getRoot(): View = rootView
}

/** Inflates the screen's layout (the activity's ActivityViewBindingProperty). */
class PaidTicketsBinder : (LayoutInflater) -> ActivityPaidStreamingTicketsBinding {

    override fun invoke(inflater: LayoutInflater): ActivityPaidStreamingTicketsBinding {
        val root = inflater.inflate(R.layout.activity_paid_streaming_tickets, null, false) as LinearLayout
        return ActivityPaidStreamingTicketsBinding(
            root,
            root.findViewById<ActionHeaderView>(R.id.header)!!,
            root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!,
            root.findViewById<RecyclerView>(R.id.recycler_view)!!,
            root.findViewById<View>(R.id.status_view)!!,
            root.findViewById<View>(R.id.empty_view)!!,
            root.findViewById<View>(R.id.loading_view)!!,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = PaidTicketsBinder()
    }
}

/** The list's section: the tickets' Epoxy controller, its adapter kept by the view model. */
class PaidTicketsSection(listener: PaidStreamingTicketListener) {
    val controller = PaidStreamingTicketsController(listener)
    val adapter get() = controller.adapter
}

/**
 * The tickets and the load's state. isReady: the last load ended with no ticket to list; isLoading: the
 * last load failed (the activity's updateVisibility shows the status view, "no tickets", for isReady
 * alone and its retry view for isLoading with no ticket listed); itemsLoaded: the pull-to-refresh
 * spinner; itemsUpdated: the loading view (PaidTicketsLambda kind 1), shown while a load runs with no
 * ticket listed yet. loadResult carries a failed load's message; issueResult/redeemResult nothing posts
 * (no ticket issue or redeem request is in the tree).
 */
class PaidTicketsViewModel : ViewModel() {
    val items = ArrayList<PaidStreamingTicket>()
    val itemsLoaded = MutableLiveData<Boolean>()
    val isReady = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    private val running = MutableLiveData(false)
    val itemsUpdated = running.map { it && items.isEmpty() }
    val loadResult = MutableLiveData<String?>()
    val issueResult = MutableLiveData<String?>()
    val redeemResult = MutableLiveData<String?>()
    val retryEvent = MutableLiveData<Unit>()
    private var activity: FragmentActivity? = null

    /** A ticket tap opens its live (the ticket's link, through the app's link routing). */
    val section = PaidTicketsSection(PaidStreamingTicketListener { ticket -> openTicket(ticket) })

    fun start(context: Context, owner: LifecycleOwner) {
        activity = context as? FragmentActivity
        retryEvent.observe(owner) { load(context, owner) }
        load(context, owner)
    }

    fun load(context: Context, owner: LifecycleOwner) {
        if (running.value == true) return
        running.value = true
        ApiClient2(context).get(ApiClient2.urlBuilder("/v4/liveview/tickets").build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val array = (result as JSONObject?)?.optJSONArray("liveview_tickets")
                items.clear()
                if (array != null) items.addAll(PaidStreamingTicket.toTickets(array))
                section.controller.setData(ArrayList(items))
                finish(items.isEmpty(), false)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                finish(items.isEmpty(), true)
                loadResult.value = error.description
            }
        })
    }

    private fun finish(nothingToList: Boolean, failed: Boolean) {
        isReady.value = nothingToList
        isLoading.value = failed
        running.value = false
        itemsLoaded.value = false
    }

    private fun openTicket(ticket: PaidStreamingTicket) {
        val from = activity ?: return
        UrlRoutingManager.rotate(from, ticket.liveviewLink, object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) = from.startActivity(intent)

            override fun onFailure(e: Exception?) = showErrorToast(from, R.string.entire_api_error_message)
        })
    }

    override fun onCleared() {
        activity = null
    }
}

/** The result observers: a failed load's (0) or a ticket request's (1, 2) message as an error toast. */
class PaidTicketsObserver(private val activity: PaidStreamingTicketsActivity, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        showErrorToast(activity, value ?: activity.getString(R.string.entire_api_error_message))
    }
}

/** The empty view's tap (the activity's ActivityClickListener kind 8): the view model's retry event. */
class PaidTicketsClicks(private val activity: PaidStreamingTicketsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.retryEvent.value = Unit
    }
}

/** ActivityInitializer kind 16: the screen's view model. */
internal fun paidTicketsViewModel(activity: PaidStreamingTicketsActivity): PaidTicketsViewModel =
    ViewModelProvider(activity)[PaidTicketsViewModel::class.java]
