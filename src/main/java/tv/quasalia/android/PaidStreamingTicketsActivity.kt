/*
 * Lists paid streaming tickets in a recycler view backed by the view model's section adapter, with
 * pull-to-refresh and a clickable empty view. onCreate connects the views to their listeners and
 * subscribes to four state streams with non-null observers and to three result streams. It then
 * starts the view model once every observer is attached. updateVisibility works out which of three
 * views to show from the ready and loading flags.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.View
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.util.setupStatusBar
import unnamed.PaidTicketsClicks as ActivityClickListener
import unnamed.ActivityInitializer
import unnamed.ActivityPaidStreamingTicketsBinding
import unnamed.BaseActivity
import unnamed.ListRefreshListener
import unnamed.PaidTicketsBinder
import unnamed.PaidTicketsLambda
import unnamed.PaidTicketsObserver
import unnamed.PaidTicketsViewModel

class PaidStreamingTicketsActivity : BaseActivity() {
    val binding by ActivityViewBindingProperty<ActivityPaidStreamingTicketsBinding>(PaidTicketsBinder.INSTANCE)

    /**
     * The view model is created on first access by an initializer bound to this activity; the
     * adapter line in onCreate touches it first.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PaidTicketsViewModel by lazy(ActivityInitializer(this, 16) as () -> PaidTicketsViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar()
        binding.swipeRefreshLayout.setColorfulColorScheme()

        binding.header.setHeaderTitle(getString(R.string.title_paid_streaming_ticket_permission))

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = viewModel.section.adapter

        binding.swipeRefreshLayout.setOnRefreshListener(ListRefreshListener(this, 3))

        binding.emptyView.setOnClickListener(ActivityClickListener(this, 8))

        viewModel.itemsLoaded.observeNonNullOn(this, PaidTicketsLambda(this, 0))
        viewModel.itemsUpdated.observeNonNullOn(this, PaidTicketsLambda(this, 1))
        viewModel.isReady.observeNonNullOn(this, PaidTicketsLambda(this, 2))
        viewModel.isLoading.observeNonNullOn(this, PaidTicketsLambda(this, 3))

        viewModel.loadResult.observe(this, PaidTicketsObserver(this, 0))
        viewModel.issueResult.observe(this, PaidTicketsObserver(this, 1))
        viewModel.redeemResult.observe(this, PaidTicketsObserver(this, 2))

        viewModel.start(this, this)
    }

    /**
     * Either flag counts as false when its value is null. For example, ready true and loading
     * false shows only the status view. Ready false, loading true and no items shows both the
     * recycler and the empty view.
     */
    fun updateVisibility() {
        val isReady = viewModel.isReady.value == true
        val isLoading = viewModel.isLoading.value == true
        binding.recyclerView.visibility = if (!isReady) View.VISIBLE else View.GONE
        binding.statusView.visibility = if (isReady && !isLoading) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (isLoading && viewModel.items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object
}
