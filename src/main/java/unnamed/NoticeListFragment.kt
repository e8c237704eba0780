/*
 * Dialog fragment that draws its UI with Compose and reacts to events from its
 * NoticeListViewModel. The view model is resolved lazily, the Compose content is set when the view
 * is created, and event collection starts once the view exists, limited to when its lifecycle is
 * at least resumed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

class NoticeListFragment : androidx.fragment.app.DialogFragment() {
    @JvmField val viewModelLazy: ViewModelHolder

    /**
     * The lazy holder produces the view model no earlier than the first read of value.
     */
    init {
        val factoryProducer = FactoryProducer(16)
        val ownerProducer = DelegatingProducer(this, 27)
        val storeOwnerProducer = DelegatingProducer(ownerProducer, 28)
        val owner = LazyFactory.create(LazyMode.NONE, storeOwnerProducer)
        viewModelLazy = CommonHelpers.viewModelLazy(
            this,
            NoticeListViewModel::class,
            NoticeViewModelProducer(owner, 0),
            NoticeViewModelProducer(owner, 1),
            factoryProducer
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(CompositionStrategies.viewLifecycle)
        val content = ComposeLambda4(this, 11)
        composeView.setContent(ComposableBlock(content, -103370892, true))
        return composeView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // viewLifecycleOwner is only valid after onCreateView has returned a view, which is why
        // collection is set up here; the launch scope is taken from that view owner, not from the
        // fragment.
        val events = (viewModelLazy.value as NoticeListViewModel).events
        val collector = UiEventCollector(this, null, 6)
        val flow = ViewUtils2.produceFlow(
            MappedFlow(events, collector, 3), viewLifecycleOwner.lifecycle, LifecycleState.RESUMED
        )
        val owner = viewLifecycleOwner
        MathUtils.launchIn(flow, ComposeHelpers.lifecycleScope(owner))
    }
}
