/*
 * Lists the members of a team for a live event in a ViewPager2 under an ActionHeaderView. onCreate
 * inflates the layout and builds a TwoViewBinding by hand, and fails with the missing view's
 * resource name if the header or pager is absent. An event passed in the intent is used directly
 * together with the team extra. Otherwise the event is loaded by its id, and EventObserver
 * receives the result with the team and event ids. setupPager needs binding to be set and does
 * nothing while liveEvent is null.
 */
package tv.quasalia.android

import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar

import unnamed.ActivityObserver
import unnamed.BaseActivity
import unnamed.Errors
import unnamed.EventObserver
import unnamed.EventRequest
import unnamed.LiveEventLoader
import unnamed.TeamMemberListViewModel
import unnamed.TeamPagerAdapter
import unnamed.TwoViewBinding
import unnamed.UiSupport
import unnamed.ViewModels

/**
 * チームメンバーリスト
 */
class TeamMemberListActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned only after both child views are found, so it must not be read on the failure path.
     */
    lateinit var binding: TwoViewBinding

    var liveEvent: LiveEvent? = null
    var liveTeam: LiveTeam? = null

    /**
     * The adapter is created from the current liveEvent, and the status bar is set up only when an
     * event exists.
     */
    fun setupPager() {
        liveEvent?.let { liveEvent ->
            (binding.secondChild as ViewPager2).run {
                adapter = TeamPagerAdapter(this@TeamMemberListActivity, liveEvent)
            }

            setupStatusBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558487, null, false)
        // id always holds the view currently being looked up, so the failure message names the
        // view that was missing.
        var id = 2131361874
        val header = UiSupport.findChildViewById(2131361874, view) as ActionHeaderView?
        if (header != null) {
            id = 2131363342
            val pager = UiSupport.findChildViewById(2131363342, view) as ViewPager2?
            if (pager != null) {
                val layout = view as CoordinatorLayout
                binding = TwoViewBinding(layout, header, pager, 4)
                setContentView(layout)

                (binding.firstChild as ActionHeaderView).run {
                    setHeaderTitle(getString(R.string.invite_team))
                }

                (ViewModels.provider(this, null).get(TeamMemberListViewModel::class.java) as TeamMemberListViewModel).host = this

                // LiveEvent が渡されているかどうか
                liveEvent = intent.getParcelableExtra("event")
                // With no event extra, both ids are required; for example, a missing team_id reads
                // as 0 and the activity finishes.
                if (liveEvent == null) {
                    // LiveEvent が無いので ID からデータを引いてくる
                    val eventId = intent.getLongExtra("event_id", 0)
                    val teamId = intent.getLongExtra("team_id", 0)
                    if (eventId <= 0 || teamId <= 0) {
                        finish()
                        return
                    }

                    // Result and error observers are attached before load is called.
                    val loader = LiveEventLoader(this, 6)
                    loader.result.observeOn(this, EventObserver(this, savedInstanceState, teamId, eventId))
                    loader.error.observeOn(this, ActivityObserver(this, 0))
                    loader.load(this, EventRequest(eventId, loader, 15))

                    // Returns without calling setupPager; the loaded event goes to EventObserver.
                    return
                }
                // The team must be present with a positive id; otherwise the activity finishes
                // before the pager is set up.
                liveTeam = intent.getParcelableExtra<LiveTeam>("team")?.takeIf { it.id > 0 }
                    ?: run {
                        finish()
                        return
                    }

                setupPager()
                return
            }
        }
        // Reached only when a required view is missing.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
