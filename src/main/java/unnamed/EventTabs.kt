package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KProperty
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.widget.tab.QuasaliaTabLayout

/** A tab of an event's details (EventDetailsActivity's TabLayoutMediator titles it with titleRes: DispatchingCallback kind 9). */
interface EventTab {
    val titleRes: Int
}

/**
 * The tabs of a running event, in EventDetailPagerAdapter's ordinal order (mode 0): the user ranking, the
 * tiered (team) ranking, the event's lives, its movies and the event's page. No enum is in the tree: the
 * names and titles are written from the adapter's comments (GUESS).
 */
enum class CurrentEventTab(override val titleRes: Int) : EventTab {
    USER_RANKING(R.string.event_details_tab_ranking),
    TIERED_RANKING(R.string.event_details_tab_tiered_ranking),
    LIVES(R.string.event_details_tab_lives),
    MOVIES(R.string.event_details_tab_movies),
    LINK(R.string.event_details_tab_link),
}

/**
 * The tabs of a finished event (mode 1): the two rankings, the result page and the event's page. Its
 * names are EventResultActivity's (RankingType: UserRanking, TeamRanking, Result; Link, GUESS, as CurrentEventTab).
 */
enum class ResultEventTab(override val titleRes: Int) : EventTab {
    UserRanking(R.string.event_details_tab_ranking),
    TeamRanking(R.string.event_details_tab_tiered_ranking),
    Result(R.string.event_details_tab_result),
    Link(R.string.event_details_tab_link),
}

/**
 * An event's web page as a tab (EventDetailPagerAdapter sets both arguments through the delegates, slot 0
 * the event, slot 1 the address): the page of the address in a web view. No body is in the tree: the
 * plainest page that shows the address (GUESS).
 */
open class LinkedEventFragment : Fragment() {
    @JvmField
    val eventDelegate = FragmentArgumentDelegate<LiveEvent>()

    @JvmField
    val linkDelegate = FragmentArgumentDelegate<String>()

    val event: LiveEvent by eventDelegate
    val link: String by linkDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(link) }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(LinkedEventFragment::event, LinkedEventFragment::link)
    }
}

/** The event's own page (its link). */
class EventLinkFragment : LinkedEventFragment()

/** The finished event's result page (its result link). */
class EventResultFragment : LinkedEventFragment()

/**
 * The loaded event's tabs (EventDetailsObserver kind 0; no body in the tree, GUESS): a running event (mode 0)
 * lists its pages in CurrentEventTab order, a finished one (mode 1) in ResultEventTab order. A page is listed
 * when the event has it and its fragment is in the build: its user ranking always, its web page when it has the
 * address, its result page when it has a result address; a running event's lives when its target is lives (or
 * both), its movies when it is movies (or both), a team event's team ranking (TieredRankingFragment) after the user
 * ranking. The titles are DispatchingCallback kind 9's body.
 */
fun EventDetailsActivity.showTabs(event: LiveEvent) {
    val running = event.end * 1000L > System.currentTimeMillis()
    val tabs = ArrayList<EventTab>()
    if (running) {
        tabs.add(CurrentEventTab.USER_RANKING)
        if (event.kind == LiveEvent.KIND_LIVE_TEAM_EVENT) tabs.add(CurrentEventTab.TIERED_RANKING)
        if (event.eventTarget == LiveEvent.TARGET_LIVE_EVENT || event.eventTarget == LiveEvent.TARGET_BOTH_EVENT) tabs.add(CurrentEventTab.LIVES)
        if (event.eventTarget == LiveEvent.TARGET_MOVIE_EVENT || event.eventTarget == LiveEvent.TARGET_BOTH_EVENT) tabs.add(CurrentEventTab.MOVIES)
        if (event.link.isNotEmpty()) tabs.add(CurrentEventTab.LINK)
    } else {
        tabs.add(ResultEventTab.UserRanking)
        if (event.kind == LiveEvent.KIND_LIVE_TEAM_EVENT) tabs.add(ResultEventTab.TeamRanking)
        if (event.resultLink.isNotEmpty()) tabs.add(ResultEventTab.Result)
        if (event.link.isNotEmpty()) tabs.add(ResultEventTab.Link)
    }
    binding.viewPager.adapter = EventDetailPagerAdapter(this, tabs, event, if (running) 0 else 1)
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        QuasaliaTabLayout.setTabText(tab, resources.getString(tabs[position].titleRes))
    }.attach()
    // A fresh start opens on the page its opener asked for (the "page" extra: e/<id>/summary the event's page,
    // e/<id>/live its lives), when the event has it; a recreated screen keeps the tab it showed.
    val asked: EventTab = when (page) {
        EventDetailsPage.Summary -> if (running) CurrentEventTab.LINK else ResultEventTab.Link
        EventDetailsPage.Live -> CurrentEventTab.LIVES
        EventDetailsPage.UserRanking -> if (running) CurrentEventTab.USER_RANKING else ResultEventTab.UserRanking
    }
    if (!restored && asked in tabs) binding.viewPager.setCurrentItem(tabs.indexOf(asked), false)
}
