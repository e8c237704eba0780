/*
 * Fragment that inflates the team-ranking layout for a live event and binds event state and the
 * shared event view model into it. When the binding's loading flag is set, it also builds a tab
 * bar of ranking switches. The live event and both view models are lazies resolved on first
 * access, and the ranking view model's owner comes from its own lazy created with LazyMode.NONE.
 * onCreateView does all binding and listener wiring before returning the root, and onViewCreated
 * then starts a collector in the view lifecycle's scope.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.tab.QuasaliaTabLayout

class RankingTabFragment : Fragment() {

    /**
     * Assigned in onCreateView as soon as the layout is inflated.
     */
    var binding: EventTeamRankingBinding? = null

    val liveEventLazy = SyncLazy(RankingTabLambda(this, 0))

    val eventViewModelLazy: ViewModelHolder = FragmentHelpers.createViewModelLazy(
        this,
        EventScreen.ProfileViewModel::class,
        FragmentOwnerLambda(this, 0),
        FragmentOwnerLambda(this, 1),
        FragmentOwnerLambda(this, 2)
    )

    val rankingViewModelLazy: ViewModelHolder

    init {
        val factoryProducer = RankingTabLambda(this, 1)
        val ownerProducer = FragmentOwnerLambda(this, 3)
        // Both owner lambdas below share this one lazy, so they see the same owner instance.
        val ownerLazy = Lazies.create(LazyMode.NONE, ProducerWrapper(ownerProducer, 28))
        rankingViewModelLazy = FragmentHelpers.createViewModelLazy(
            this,
            StateHolder2::class,
            LazyOwnerLambda(ownerLazy, 14),
            LazyOwnerLambda(ownerLazy, 15),
            factoryProducer
        )
    }

    val liveEvent: LiveEvent
        get() = liveEventLazy.value as LiveEvent

    val eventViewModel: EventScreen.ProfileViewModel
        get() = eventViewModelLazy.value as EventScreen.ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {

        val fv = BindingInflater.inflate(
            inflater,
            R.layout.event_team_ranking,
            group,
            false
        ) as EventTeamRankingBinding

        binding = fv

        val cb = LiveEventState()

        cb.bindEvent(liveEvent)

        val refreshHandler = RefreshHandler(this)
        val event = liveEvent
        cb.eventTypeHolder = BoundCallback(refreshHandler, event, 13)

        fv.setTeamData(cb)

        fv.setRefreshing(liveEvent.isShowCategories)
        // True only for a non-empty title, e.g. "" gives false; null when the team data or its
        // title is null.
        eventViewModel.hasTitle.value = fv.teamData?.title?.run { length > 0 }

        fv.setRankingListener(eventViewModel)

        postWhenAlive(DeferredAction(2, this, fv, this))

        if (isAlive()) {
            val currentActivity = activity
            if (currentActivity != null && currentActivity.isActive()) {
                val hostActivity = activity!!
                // The parent fragment is listed before the activity; only those implementing
                // RankingHost are passed to selectOne.
                val hosts = listOf(parentFragment, hostActivity).filterIsInstance<RankingHost>()
                val host = ListHelpers.selectOne(hosts) as RankingHost?
                if (host != null) {
                    RankingHostBinder(host)
                }
            }
        }

        val tabLayout = fv.tabLayout
        val showTabs = fv.loading
        val selectAction = TabSelectAction(this, fv, 0)
        if (showTabs) {
            tabLayout.visibility = View.VISIBLE

            val tabs = listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies)

            for (tab in tabs) {
                val tabView = tabLayout.newTab()
                val label = when (tab) {
                    TieredRankingSwitches.All, TieredRankingSwitches.Movies -> getString(tab.labelId)
                    else -> getString(tab.labelId, tab.name)
                }
                QuasaliaTabLayout.setTabLabel(tabView, label)
                // Selects a tab only when the layout has none yet, so on a freshly inflated layout
                // All becomes the initial selection.
                tabLayout.addTab(tabView, tabLayout.tabs.isEmpty())
            }

            // The listener gets the same list the tabs were added from, so a tab's position
            // matches its index in tabs.
            tabLayout.addTabListener(DispatchLambda(0, selectAction, tabs))

            // Restores the view model's switch: e.g. Movies gives 1 and selects the second tab,
            // while a switch not in the list gives -1, is rejected by takeIf, and All stays
            // selected.
            val pos = tabs.indexOf(eventViewModel.selectedSwitch)

            val index = pos.takeIf {
                it >= 0 && it < tabLayout.tabCount
            }

            if (index != null) { tabLayout.tabAt(index)?.select() }
        }

        fv.refreshLayout.setOnRefreshListener(RefreshHandler(this))

        fv.setRetryListener(RetryHandler(this))
        return fv.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val owner = viewLifecycleOwner
        // Ties the collector to viewLifecycleOwner's scope rather than to the fragment's own
        // lifecycle.
        ViewUtils2.launch(LifecycleScopes.scopeOf(owner), null, null, RankingCollector(this, null, 1), 3)
    }
}
