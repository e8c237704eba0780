/*
 * Shows a live event's movie list in a three-column grid beneath a banner header, with
 * pull-to-refresh and an error view. onCreateView looks up each required view by id in turn and
 * fails on the first one that is absent. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated starts LiveEventCollector in the view lifecycle scope. The event
 * itself is read from the fragment arguments through a delegate.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.xmagic.R
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.FadeDotSpinner
import tv.quasalia.widget.NetworkImageView
import tv.quasalia.widget.NetworkRefreshLayout

class LiveEventFragment : Fragment() {
    /**
     * This delegate stores event in the fragment arguments. Its KProperty is kept in
     * delegatedProperties.
     */
    @JvmField val eventDelegate = FragmentArgumentDelegate<LiveEvent>()
    var event: LiveEvent by eventDelegate
    val viewModel: ThanksRequestOwner by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer(this, 1),
    )
    /**
     * The binding is null whenever the fragment has no view.
     */
    var binding: EventLiveBinding? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val inflated = layoutInflater.inflate(2131558705, container, false)
        // missingId always holds the id most recently looked up, so the final failure message
        // names the view that was absent. For example, if content is found but net_header is not,
        // the message names net_header.
        var missingId = R.id.content
        val content = CommonUtils.findChildView(R.id.content, inflated) as RecyclerView?
        if (content != null) {
            missingId = R.id.net_header
            val netHeader = CommonUtils.findChildView(R.id.net_header, inflated)
            if (netHeader != null) {
                // The included header layout carries the same id as its container
                val includedHeader = CommonUtils.findChildView(R.id.net_header, netHeader)
                if (includedHeader == null) {
                    Errors.fail("Missing required view with ID: " + netHeader.resources.getResourceName(missingId))
                    return null
                }
                BindingMapper.INSTANCE.bind(2131559008, includedHeader) as AutoFitGridLayoutManager_SpanSizeLookup
                missingId = R.id.banner_image
                val bannerImage = CommonUtils.findChildView(R.id.banner_image, netHeader) as NetworkImageView?
                if (bannerImage == null) {
                    Errors.fail("Missing required view with ID: " + netHeader.resources.getResourceName(missingId))
                    return null
                }
                val headerBinding = FrameLayoutBinding(netHeader as FrameLayout, bannerImage)
                missingId = R.id.progress
                // The progress spinner is only checked for presence. It is not kept in the
                // binding.
                if ((CommonUtils.findChildView(R.id.progress, inflated) as FadeDotSpinner?) != null) {
                    missingId = R.id.error_view
                    val errorView = CommonUtils.findChildView(R.id.error_view, inflated) as MikkumaErrorView?
                    if (errorView != null) {
                        // The root layout fills two binding slots: the root view and the refresh
                        // layout.
                        val refreshLayout = inflated as NetworkRefreshLayout
                        val binding = EventLiveBinding(
                            refreshLayout,
                            content,
                            headerBinding,
                            errorView,
                            refreshLayout,
                            7,
                        )
                        this.binding = binding
                        val ew = EventMovieListAdapter(event)
                        // The span lookup asks the adapter for each row's span, so header rows can
                        // take the full three columns.
                        content.layoutManager = GridLayoutManager(context, 3).apply {
                            spanSizeLookup = EventSpanSizeLookup(ew, 0)
                        }
                        postWhenAlive(this, BindGridRunnable(1, this, ew, this))
                        content.adapter = ew
                        bannerImage.setImageUrl(event.bannerImageUrl)
                        content.addOnScrollListener(ScrollListener3(this, 2))
                        // The listener captures the binding created in this call, not the field,
                        // so it keeps working with the same views.
                        refreshLayout.setOnRefreshListener { onPullRefresh(binding) } // ActionRunner kind 3
                        // Clicking the error view goes through ClickListenerDispatcher with kind 6
                        // and the same binding.
                        errorView.setOnClickListener(ClickListenerDispatcher(this, binding, 6))
                        return refreshLayout
                    }
                }
            }
        }
        // This line is reached when content, net_header, progress or error_view is missing.
        Errors.fail("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets the destroyed views be released while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LiveEventCollector(this, 1))
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(LiveEventFragment::event)
    }
}
