package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.android.FilterSettingFragment
import tv.quasalia.android.HomeFollowActivity
import tv.quasalia.service.KtApiError
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.FilterSettingViewModel
import tv.quasalia.widget.NetworkRefreshLayout

/*
 * The names ViewClickHandler's kinds call that no other file of the tree holds, written from its lines in their
 * plainest working form.
 */

/** Kind 1's request (kind 2): draws the dialog's ad bonus, answering through [requester]. */
class RequestTask(private val fragment: AdBonusDialogFragment, private val requester: DelayedLifecycleObserver, private val kind: Int) :
    (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        client.requestAdBonus(fragment.adBonus.id, requester.updateRunnable)
    }
}

/** Kind 7's search input: its text field and what follows a clear. */
abstract class SearchInputHolder {
    @JvmField
    var inputText: EditText? = null

    abstract fun onTextCleared()
}

/** Kind 9's dialog: its close button dismisses it. */
open class DialogHolder : DialogFragment()

/** Kind 11's dropdown: its icon opens or closes the dropdown. */
interface DropdownIconHandler {
    fun toggleDropdown()
}

/** Kind 16's listener of the fanclub chat list (the share of a new limited content). */
interface ChatListListener

/** The chat list's listener as the chat screen sets it: its [owner] is the FanclubChatActivity. */
class ChatListenerImpl(@JvmField val owner: Any) : ChatListListener

/** Kind 19's dialog: the fanclub's web information; its close button dismisses it. */
open class FanclubInfoWebDialog : DialogFragment()

/**
 * Kind 20's confirmation per filter mode: 1 for Dolly and 2 for Custom (GUESS: the modes that reshape the
 * face), 0 (no confirmation) for the others.
 */
object FilterModeSwitchMap {
    @JvmField
    val `$SwitchMap$unnamed$FilterMode` = IntArray(FilterSettingViewModel.FilterMode.values().size).also {
        it[FilterSettingViewModel.FilterMode.Dolly.ordinal] = 1
        it[FilterSettingViewModel.FilterMode.Custom.ordinal] = 2
    }
}

/** Kind 20's confirmation OK (kind 3): the filter panel closes (the filter view model's CollapseAll). */
class DialogClickHandler(private val fragment: FilterSettingFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ViewModelProvider(fragment.requireActivity())[FilterSettingViewModel::class.java].selection.value =
            FilterSettingViewModel.FilterMode.CollapseAll to null
    }
}

/** A list page's views (kind 26): its pull-to-refresh frame. */
class ListFragmentBinding(@JvmField val refreshLayout: NetworkRefreshLayout?)

/**
 * Kind 25's page: the older hub's event tab, a list page (BaseListFragment) whose retry loads it again.
 * Its list is the events' list (HomeEventController) of every genre's recruiting events, loaded as the recruiting
 * page loads them (LiveRecruitViewModel: SuspendLambdaTask kind 4 over GET /v5/live/events/recruit).
 */
class HomeEventFragment : BaseListFragment() {
    private val controller by lazy { tv.quasalia.controller.HomeEventController(requireActivity()) }
    private val recruitViewModel by lazy { ViewModelProvider(this)[LiveRecruitViewModel::class.java] }

    /** The page's views: its refresh frame. */
    @JvmField
    var binding: ListFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
        list.adapter = controller.adapter
        val frame = NetworkRefreshLayout(inflater.context, null)
        frame.addView(list)
        frame.setOnRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener { refresh() })
        binding = ListFragmentBinding(frame)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recruitViewModel.refreshing.observe(viewLifecycleOwner) { binding?.refreshLayout?.isRefreshing = it == true }
        recruitViewModel.recruits.observe(viewLifecycleOwner) { events -> controller.setData(events, events.size, emptyList(), emptyList()) }
        recruitViewModel.errorState.observe(viewLifecycleOwner) { error -> if (error is ApiError) showErrorToast(context, error.message) }
        refresh()
    }

    override fun refresh() {
        recruitViewModel.load()
    }
}

/** Kind 27's follow answers: kind 5 the users were followed (the screen closes), kind 6 the follow failed. */
class FollowResultObserver(private val activity: HomeFollowActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.viewModel.isLoading.value = false
        if (kind == 5) {
            android.widget.Toast.makeText(activity, R.string.home_follow_done, android.widget.Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            showErrorToast(activity, (value as? KtApiError)?.error?.message)
        }
    }
}

/** Kind 27's request (kind 27): follows the users [ids] at once, answering through [requester]. */
class CompositeTask(private val kind: Int, private val ids: List<Long>, private val requester: DelayedLifecycleObserver, private val activity: HomeFollowActivity) :
    (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        tv.quasalia.service.ApiRequest(activity).followUsers(ids, object : tv.quasalia.service.ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) = requester.updateRunnable.onSuccess(result)

            override fun onError(error: tv.quasalia.service.ApiError) = requester.updateRunnable.onError(error as ApiError)
        })
    }
}
