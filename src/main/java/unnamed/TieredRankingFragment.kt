/*
 * A fragment showing a tiered team ranking for the event argument. onCreateView inflates a
 * data-bound layout and posts a BindGridRunnable. When the fragment and its activity are live, it
 * attaches a TeamRankingController for the first PodcastEpisodeProvider found among the parent
 * fragment and the activity. Pull-to-refresh reloads through the view model, passing whether
 * rankingSwitches is Movies. onResume posts a FragmentTask, and onViewCreated launches a
 * RankingCollector in the view lifecycle scope, so collection ends with the view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.postWhenAlive

class TieredRankingFragment : Fragment() {

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(TieredRankingFragment::event)
    }

    @JvmField val eventDelegate = FragmentArgumentDelegate<LiveEvent>()
    val event: LiveEvent by eventDelegate
    /**
     * Defaults to All; only the Movies value changes the argument passed to the refresh load.
     */
    @JvmField var rankingSwitches: TieredRankingSwitches = TieredRankingSwitches.All
    private val viewModel by viewModels<TeamRankingViewModel>(
        ownerProducer = ViewModelOwnerProducer(this, 29),
        factoryProducer = ViewModelFactoryProducer(this, 2),
    )
    /**
     * Held only between onCreateView and onDestroyView.
     */
    private var binding: TeamRankingPresenter2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: TeamRankingPresenter2 = DataBindingUtil.inflate(inflater, 2131558765, container, false)
        this.binding = binding
        postWhenAlive(BindGridRunnable(3, this, binding, this))
        if (isAlive()) {
            val activity = activity
            if (activity != null && activity.isActive()) {
                // The parent fragment is listed first, so a parent that provides episodes is
                // chosen over the activity. The !! follows the non-null check on activity just
                // above. If neither one provides episodes, no listener is set.
                listOfNotNull(parentFragment, this.activity!!)
                    .filterIsInstance<PodcastEpisodeProvider>()
                    .firstOrNull()
                    ?.let {
                        binding.rankingList.listener = TeamRankingController(it, this, binding)
                    }
            }
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.viewModel.load(rankingSwitches == TieredRankingSwitches.Movies) } // MultiplexedCallback kind 4 (left out) cut at this line: the shown tier's ranking again
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The task is posted on each resume, not only the first.
        postWhenAlive(FragmentTask(this, this, 8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(block = RankingCollector(this, null, 1))
    }
}
