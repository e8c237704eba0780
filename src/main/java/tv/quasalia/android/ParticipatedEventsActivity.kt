/*
 * Lists the events a user took part in, with a scroll listener on the recycler, pull-to-refresh
 * and an empty view that retries loading. onCreate binds the views and subscribes to the loaded,
 * loading, show-all, load-event and page-ended streams. It then requests the first load last,
 * after every observer is attached.
 */
package tv.quasalia.android

import android.os.Bundle
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityInitializer
import unnamed.ActivityParticipatedEventsBinding
import unnamed.BaseActivity
import unnamed.DeferredInvoker
import unnamed.ListRefreshListener
import unnamed.ParticipatedBinder
import unnamed.ParticipatedEventsViewModel
import unnamed.ParticipatedObserver
import unnamed.ParticipatedSpecifier
import unnamed.ScrollListener3
import unnamed.TaggedObserver

class ParticipatedEventsActivity : BaseActivity() {
    val binding by ActivityViewBindingProperty<ActivityParticipatedEventsBinding>(ParticipatedBinder.INSTANCE)

    /**
     * The view model is created on first access, which is the adapter assignment in onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: ParticipatedEventsViewModel by lazy(ActivityInitializer(this, 17) as () -> ParticipatedEventsViewModel)

    /**
     * The listener is kept in a field, so the same object stays reachable from this activity after
     * it is added to the recycler.
     */
    val scrollListener = ScrollListener3(this, 12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar()

        binding.header.setHeaderTitle(getString(R.string.participated_events))

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = viewModel.section.adapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        binding.swipeRefreshLayout.setColorfulColorScheme()
        binding.swipeRefreshLayout.setOnRefreshListener(ListRefreshListener(this, 4))

        binding.emptyView.setOnClickListener { // ActivityClickListener kind 10 (ClickActionListener5 kind 10's body): one retry at a time
            if (!viewModel.hasMore) {
                viewModel.hasMore = true
                ParticipatedEventsViewModel.load(viewModel, DeferredInvoker(viewModel, 18), 3) // the retry has ended: hasMore goes back to false
            }
        }

        viewModel.isLoaded.observeNonNullOn(this, ParticipatedObserver(this, 0))
        viewModel.isLoading.observeNonNullOn(this, ParticipatedObserver(this, 1))
        viewModel.isShowingAll.observeNonNullOn(this, ParticipatedObserver(this, 2))
        // Plain observe passes every value, null included, to its handler, unlike the non-null
        // observers around it.
        viewModel.loadEvent.observe(this, TaggedObserver(this, 9))
        viewModel.isPageEnded.observeNonNullOn(this, ParticipatedObserver(this, 3))

        // The first load uses ParticipatedSpecifier, while the empty-view retry passes a
        // DeferredInvoker.
        ParticipatedEventsViewModel.load(viewModel, ParticipatedSpecifier(13), 3)
    }

    companion object
}
