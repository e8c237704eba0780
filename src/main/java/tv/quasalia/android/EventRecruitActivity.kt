/*
 * Shows recruiting details for one event, with a header above two Compose areas: a content area
 * and a footer. The event id is recovered through the bundler. If it is not positive, the activity
 * finishes at once. Otherwise observeEvents starts the request before the layout is inflated, and
 * routes the result and the error to EventRecruitCallback with codes 2 and 3. Both Compose areas
 * use EventRecruitContent, with 0 for the content and 1 for the footer.
 */
package tv.quasalia.android
import unnamed.ComposableBlock as ComposableLambda
import unnamed.setContent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.observe
import tv.quasalia.util.setupStatusBar
import unnamed.BaseActivity
import unnamed.BillingItemHolder
import unnamed.DelayedLifecycleObserver
import unnamed.ErrorUtils as Dispatcher
import unnamed.EventRecruitBinding
import unnamed.EventRecruitCallback
import unnamed.EventRecruitContent
import unnamed.EventRecruitRequest
import unnamed.EventRecruitViewModel
import unnamed.ViewBindingUtils

class EventRecruitActivity : BaseActivity(), Recoverable {

    companion object {
        /**
         * This screen for one event (its id under "eventId", read by the eventId holder), as NotificationActivity
         * opens it: the same intent as AppEventsFlusher.eventRecruitIntent (QuasaliaHelper's).
         */
        fun eventRecruitIntent(from: Context, eventId: Long): Intent =
            Intent(from, EventRecruitActivity::class.java).putExtra("eventId", eventId)
    }

    /**
     * Set only after the header and both Compose views are found.
     */
    internal lateinit var binding: EventRecruitBinding

    private val bundler = ActivityBundler()

    /**
     * Read-only here; recoverFrom must run before its first read in onCreate.
     */
    val eventId: Long by BillingItemHolder(this)

    /**
     * viewModels creates it lazily and keeps it across configuration changes for this activity.
     */
    val viewModel: EventRecruitViewModel by viewModels()

    /**
     * Each call builds a new request; observers are attached to this activity before execute.
     */
    fun observeEvents() {
        val request = DelayedLifecycleObserver(this, 14)
        observe(this, request.result, EventRecruitCallback(this, 2))
        observe(this, request.error, EventRecruitCallback(this, 3))
        request.execute(this, EventRecruitRequest(this, request, 1))
    }

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the eventId check, which reads the recovered state.
        recoverFrom(intent, savedInstanceState)

        // For example, an intent from eventRecruitIntent with id 0 ends the screen here, with no
        // request and no views. The return is needed because finish does not stop onCreate.
        if (eventId <= 0L) {
            finish()
            return
        }

        // The request starts before binding is assigned.
        observeEvents()

        val view = layoutInflater.inflate(2131558443, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361874
        val headerView = ViewBindingUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (headerView != null) {
            id = 2131362467
            val contentView = ViewBindingUtils.findChildViewById(2131362467, view) as ComposeView?
            if (contentView != null) {
                id = 2131362478
                val footerView = ViewBindingUtils.findChildViewById(2131362478, view) as ComposeView?
                if (footerView != null) {
                    val root = view as LinearLayout
                    binding = EventRecruitBinding(root, headerView, contentView, footerView, 0)
                    setContentView(root)

                    binding.header.setHeaderTitle(getString(2131953814))

                    // The content area gets the EventRecruitContent variant 0 and the footer below
                    // gets variant 1.
                    binding.content.setContent(ComposableLambda(EventRecruitContent(this, 0), -1849925141, true))

                    binding.footer.setContent(ComposableLambda(EventRecruitContent(this, 1), 1597792034, true))

                    setupStatusBar()
                    // The spinner is shown only after both areas have their content.
                    BaseActivity.showDefaultSpinner(this)
                    return
                }
            }
        }
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        // Reads the event id state from the intent or the saved bundle.
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
