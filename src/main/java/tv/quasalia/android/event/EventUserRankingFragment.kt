/*
 * Shows an event's user ranking by embedding EventRankingBottomSheet in a data-bound layout and,
 * when the binding allows it, adding tabs that switch between the All and Movies rankings. The
 * event, use case and optional target user are read from fragment arguments through delegates. The
 * view model is built from those three values on first access, so the arguments must be in place
 * before viewModel is touched. The binding flags are filled from the use case and the event before
 * the tabs are built.
 */
package tv.quasalia.android.event

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import kotlin.reflect.KProperty
import kotlinx.parcelize.Parcelize
import tv.quasalia.android.R
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.NullableFragmentArgumentDelegate
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.CompositionStrategies
import unnamed.EventRankingBottomSheet
import unnamed.EventRankingUsagePurpose
import unnamed.EventRankingViewModel
import unnamed.EventRankingViewModelFactory
import unnamed.FragmentEventUserRankingBinding
import unnamed.QuasaliaTheme
import unnamed.RankingTabListener

class EventUserRankingFragment : Fragment() {
    /**
     * Parcelable so it can travel in the fragment's argument bundle; it carries the user's
     * positions and scores in the all, movie and rank listings.
     */
    @Parcelize
    data class RankingTargetUser(
        val id: Long,
        val positionInAll: Int,
        val positionInMovie: Int,
        val positionInRank: Int,
        val streamerRank: StreamerRank,
        val score: Long,
        val movieScore: Long,
    ) : Parcelable

    /** The arguments' delegates, which EventUserRankingFactory (Java) sets through delegatedProperties. */
    @JvmField
    val targetUserArgument = NullableFragmentArgumentDelegate<RankingTargetUser>()

    @JvmField
    val useCaseArgument = FragmentArgumentDelegate<EventRankingUsagePurpose>()

    @JvmField
    val eventArgument = FragmentArgumentDelegate<LiveEvent>()

    private var targetUser by targetUserArgument

    private var useCase by useCaseArgument

    var event by eventArgument

    /**
     * The factory builds it lazily from event, useCase and targetUser, so the arguments are first
     * read when onCreateView touches viewModel.
     */
    val viewModel by viewModels<EventRankingViewModel> { EventRankingViewModelFactory(event, useCase, targetUser) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = DataBindingUtil.inflate<FragmentEventUserRankingBinding>(inflater, R.layout.fragment_event_user_ranking, container, false)

        v.composeView.setViewCompositionStrategy(CompositionStrategies.standard)
        v.composeView.setContent {
            QuasaliaTheme {
                EventRankingBottomSheet(viewModel)
            }
        }

        // Only the detail-dialog use case binds the target user and shows the detail sheet; other
        // use cases leave those binding variables at their layout defaults.
        if (useCase == EventRankingUsagePurpose.EVENT_DETAIL_DIALOG) {
            v.targetUser = targetUser
            v.isDetailBottomSheetDisplay = true
        }
        v.isChametie = event.eventTarget == 3
        v.isRankDisplay = event.rankDisplay

        // A lambda rather than a value, so the tab listener reads the view model's current switch
        // on each call instead of the one at view creation.
        val selectedSwitch = { viewModel.tieredRankingSwitch }
        with(v) {
            if (isTiedRankingToggleEnable && isShowTiedRankingTab) {
                val switches = listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies)

                switches.forEach { onEach ->
                    val tab = tabLayout.newTab()
                    val tabText = when (onEach) {
                        TieredRankingSwitches.All,
                        TieredRankingSwitches.Movies -> getString(onEach.labelId)
                        else -> getString(onEach.labelId, onEach.name)
                    }
                    QuasaliaTabLayout.setTabText(tab, tabText)
                    // Only the first tab added is selected, so All starts selected before the
                    // listener is attached.
                    tabLayout.addTab(tab, tabLayout.tabCount == 0)
                }

                tabLayout.addOnTabSelectedListener(RankingTabListener(switches, selectedSwitch, this@EventUserRankingFragment))

                val selectedPosition = switches.indexOf(selectedSwitch())
                // indexOf gives -1 for a switch not in the list, and that falls back to tab 0; a
                // stored Movies switch gives index 1 and selects the second tab while the listener
                // is already attached.
                tabLayout.getTabAt(selectedPosition.takeIf { it in 0..<tabLayout.tabCount } ?: 0)?.select()
            }
        }
        return v.root
    }

    override fun onResume() {
        super.onResume()

        postWhenAlive {
        }
    }

    companion object : EventUserRankingFactory() {
        /** The factory's property order: 0 event, 1 target user, 2 use case. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(EventUserRankingFragment::event, EventUserRankingFragment::targetUser, EventUserRankingFragment::useCase)
    }
}
