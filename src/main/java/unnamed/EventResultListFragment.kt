/*
 * Shows a paged list of event results with pull-to-refresh, a progress layout and an error view,
 * all driven by EventResultListViewModel. onCreate builds the view model, restores the selected
 * kind from saved state and watches events and errors. onCreateView inflates the layout, checks
 * each required child and wires the list to the controller's adapter. onViewCreated binds the
 * loading, refreshing and empty flags to those views. Scrolling asks the controller whether to
 * request the next page, and the selected kind is written back to the Bundle on save.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.xmagic.R
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.android.common.MikkumaToast
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.viewmodel.EventResultListViewModel

class EventResultListFragment : InjectableFragment() {

    /**
     * Assigned on the last line of onCreate; onActivityCreated, onCreateView and the observers all
     * read it, so onCreate must reach that line before the view is built.
     */
    lateinit var fragmentViewModel: EventResultListViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every observer checks it, so updates
     * arriving while there is no view are dropped.
     */
    var binding: EventResultListBinding? = null

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll callback; the item count falls back to 0 without an adapter,
            // and the last visible position falls back to 0 when the layout manager is not a
            // LinearLayoutManager, and the controller decides from these two numbers whether next
            // is called.
            if (fragmentViewModel.controller.shouldAddNext(
                    recyclerView.adapter?.itemCount ?: 0,
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                )
            ) {
                fragmentViewModel.next()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attached activity nothing is set up and fragmentViewModel stays unassigned.
        val activity = activity ?: return
        val fragmentViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application).create(EventResultListViewModel::class.java)

        savedInstanceState?.getString(KEY_SELECT_GENRE)?.let {
            fragmentViewModel.controller.selectedKind = it
        }

        // Observed against the fragment's lifecycle rather than the view's, so binding may be null
        // here; any new events end the pull-to-refresh spinner.
        fragmentViewModel.events.observeNonNullOn(this) {
           binding?.swipeRefresh?.isRefreshing = false
        }
        fragmentViewModel.errors.observeNonNullOn(this) {
            MikkumaToast.generic(activity, it, Toast.LENGTH_SHORT).show()
        }
        this.fragmentViewModel = fragmentViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The kind is restored again just before fetchEvents, so the first fetch uses the saved
        // kind.
        savedInstanceState?.getString(KEY_SELECT_GENRE)?.let {
            fragmentViewModel.controller.selectedKind = it
        }
        fragmentViewModel.fetchEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558709, container, false)
        // 必須のビューを順に探し、見つからなければそのIDを報告する
        var missingId = 2131362441
        val progress = ViewLookup.findChildViewById(2131362441, view) as RelativeLayout?
        if (progress != null) {
            missingId = R.id.icon
            // The icon is only checked for presence and is not kept in the binding; e.g. if the
            // progress layout is found but this lookup fails, missingId is R.id.icon and the error
            // names it.
            if (ViewLookup.findChildViewById(R.id.icon, view) as ImageView? != null) {
                missingId = 2131363260
                val errorView = ViewLookup.findChildViewById(2131363260, view) as MikkumaErrorView?
                if (errorView != null) {
                    missingId = 2131363498
                    val eventList = ViewLookup.findChildViewById(2131363498, view) as RecyclerView?
                    if (eventList != null) {
                        missingId = 2131363778
                        val swipeRefresh = ViewLookup.findChildViewById(2131363778, view) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            val root = view as FrameLayout
                            val layout = EventResultListBinding(root, progress, errorView, eventList, swipeRefresh, 1)
                            // The adapter belongs to the controller, so the item count read by the
                            // loading observer is the count of the list on screen.
                            eventList.adapter = fragmentViewModel.controller.adapter
                            eventList.addOnScrollListener(scrollListener)
                            eventList.setItemViewCacheSize(100)

                            // Tapping the error view and pulling to refresh both call reload.
                            errorView.setOnClickListener { fragmentViewModel.reload() }
                            swipeRefresh.setColorfulColorScheme()
                            swipeRefresh.setOnRefreshListener {
                                fragmentViewModel.reload()
                            }
                            binding = layout
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; missingId then holds the ID of the view that
        // was being looked for.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentViewModel.loading.observeNonNullOn(viewLifecycleOwner) {
            val binding = binding ?: return@observeNonNullOn
            // Example: loading with 0 items shows the progress layout, while loading with 20 items
            // hides it and leaves the existing rows visible.
            if (it && fragmentViewModel.controller.adapter.itemCount == 0) {
                // ロード中, アイテムが0ならインジケータをオンにする
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
            }
        }

        fragmentViewModel.refreshing.observeNonNullOn(viewLifecycleOwner) {
            val binding = binding ?: return@observeNonNullOn
            if (it) {
                // Follows the view model's refreshing flag, so a refresh that was not started by a
                // pull also shows the spinner.
                binding.swipeRefresh.isRefreshing = true
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        // The error view shows while the gathered results are empty (empty starts as false).
        fragmentViewModel.empty.observeNonNullOn(viewLifecycleOwner) {
            val binding = binding ?: return@observeNonNullOn
            binding.errorView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate and onActivityCreated after recreation.
        outState.putString(KEY_SELECT_GENRE, fragmentViewModel.controller.selectedKind)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the observers and the events callback from touching the
        // destroyed views.
        binding = null
    }

    companion object {
        const val KEY_SELECT_GENRE = "keySelectGenre"
    }
}
