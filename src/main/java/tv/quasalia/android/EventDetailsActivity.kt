/*
 * Shows one event's details as tabbed pages. The event id and starting page come from intent
 * extras. onCreate binds the views and wires the error view as a retry button. It also registers
 * this activity with the EventDetailsItems view model, which rankingView later searches, and then
 * loads the event. loadEvent shows a spinner and sends both the result and the error to
 * EventDetailsObserver, using 0 and 1 to tell them apart. showError switches between the tab
 * layout and the error view.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.observeOn
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showSpinner
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.ApiRequestAction
import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.DelayedLifecycleObserver
import unnamed.ErrorUtils as Dispatcher
import unnamed.EventDetailsBinding
import unnamed.EventDetailsItems
import unnamed.EventDetailsObserver
import unnamed.EventDetailsPage
import unnamed.PodcastEpisodeProvider
import unnamed.RankingView
import unnamed.ViewBindingUtils

class EventDetailsActivity : BaseActivity(), PodcastEpisodeProvider {

    companion object {
        /**
         * Read with a default of 0 both on first load and on retry.
         */
        const val EXTRA_EVENT_ID = "event_id"
        /**
         * Must hold an EventDetailsPage; onCreate casts it with no null check.
         */
        const val EXTRA_PAGE = "page"

        const val initialPage = 0
    }

    /**
     * Assigned only after all five required views are found.
     */
    lateinit var binding: EventDetailsBinding
    lateinit var page: EventDetailsPage

    /**
     * True when the activity was recreated from saved state; it is set before loadEvent runs.
     */
    var restored = false

    /** The team ranking page's view (TieredRankingFragment): this screen's team ranking presenter, which opens a tapped team. */
    override val rankingView: RankingView
        get() = AppContainer.viewModelProvider(this, null).get(EventDetailsItems::class.java).entries.filterIsInstance<RankingView>().first()

    /**
     * Each call creates a new spinner and request, so a retry starts a fresh load instead of
     * reusing the old one.
     */
    fun loadEvent(eventId: Long) {
        val spinner = showSpinner(getString(2131952879))
        val request = DelayedLifecycleObserver(this, 6)
        observeOn(request.result, this, EventDetailsObserver(spinner, this, 0))
        observeOn(request.error, this, EventDetailsObserver(spinner, this, 1))
        request.init(this, ApiRequestAction(eventId, request, 5))
    }

    /**
     * With true the tabs hide and the error view shows; with false the reverse. The pager is left
     * as it is.
     */
    fun showError(isVisible: Boolean) {
        with(binding) {
            tabLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
            errorView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558442, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361874
        val headerView = ViewBindingUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (headerView != null) {
            id = 2131361935
            // The app bar is only checked for presence and is not kept in the binding.
            if (ViewBindingUtils.findChildViewById(2131361935, view) as AppBarLayout? != null) {
                id = 2131363260
                val errorView = ViewBindingUtils.findChildViewById(2131363260, view) as MikkumaErrorView?
                if (errorView != null) {
                    id = 2131363342
                    val pager = ViewBindingUtils.findChildViewById(2131363342, view) as ViewPager2?
                    if (pager != null) {
                        id = 2131363783
                        val tabLayout = ViewBindingUtils.findChildViewById(2131363783, view) as QuasaliaTabLayout?
                        if (tabLayout != null) {
                            val root = view as CoordinatorLayout
                            binding = EventDetailsBinding(root, headerView, errorView, pager, tabLayout, 0)
                            setContentView(root)

                            // A retry hides the error and reloads only when the network is
                            // available. Otherwise a toast is shown and the error view stays.
                            binding.errorView.setOnClickListener { // ViewClickHandler kind 12 (MikkumaErrorClickHandler)
                                if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                                    showError(false)
                                    // A missing extra gives 0L, which is passed on unchanged.
                                    loadEvent(intent.getLongExtra(EXTRA_EVENT_ID, 0L))
                                } else {
                                    showErrorToast(this, 2131953286)
                                }
                            }

                            setupStatusBar()

                            // The same view model instance is looked up by rankingView, so its
                            // entries are searched next to this activity.
                            AppContainer.viewModelProvider(this, null).get(EventDetailsItems::class.java).activity = this
                            // Throws if the extra is absent or not an EventDetailsPage.
                            page = intent.getSerializableExtra(EXTRA_PAGE) as EventDetailsPage
                            val eventId = intent.getLongExtra(EXTRA_EVENT_ID, 0L)
                            restored = savedInstanceState != null
                            // Runs on every creation, including recreation, unlike the
                            // onFirstCreate call below.
                            loadEvent(eventId)

                            if (savedInstanceState == null) {
                                // Only on a fresh start.
                                onFirstCreate()
                            }
                            return
                        }
                    }
                }
            }
        }
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
