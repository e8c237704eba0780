package tv.quasalia.android

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.log.ViewEventResultLog
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.ActionRunner
import unnamed.ActivityResultObserver
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.DelayedLifecycleObserver
import unnamed.ErrorUtils
import unnamed.EventDetailPagerAdapter
import unnamed.EventResultBinding
import unnamed.EventResultAdapter
import unnamed.LifecycleUtils
import unnamed.launchBlock
import unnamed.RankingType
import unnamed.ResultInitializer
import unnamed.ResultObserver
import unnamed.TabPagerMediator
import unnamed.ViewModelUtils
import unnamed.ViewUtils2
import kotlinx.coroutines.suspendCancellableCoroutine

class EventResultActivity : BaseActivity() {
  lateinit var binding: EventResultBinding

  init {
    LiveEvent()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing "event_id" extra becomes -1, which is passed unchanged to awaitEventResult.
    val eventId = intent.getLongExtra("event_id", -1L)
    val view = layoutInflater.inflate(2131558444, null, false)
    // Holds the ID being looked up, so the failure message names the first required view that was
    // not found.
    var missingId = 2131361874
    val actionHeader = ViewUtils2.findChildViewById(2131361874, view) as ActionHeaderView?
    if (actionHeader != null) {
      missingId = 2131361935
      if ((ViewUtils2.findChildViewById(2131361935, view) as AppBarLayout?) != null) {
        missingId = 2131363342
        val viewPager = ViewUtils2.findChildViewById(2131363342, view) as ViewPager2?
        if (viewPager != null) {
          missingId = 2131363783
          val tabLayout = ViewUtils2.findChildViewById(2131363783, view) as QuasaliaTabLayout?
          if (tabLayout != null) {
            // Binding is assigned only when all four views exist. Otherwise control falls through
            // to fail and binding stays uninitialized.
            binding = EventResultBinding(view as CoordinatorLayout, actionHeader, viewPager, tabLayout, 0)
            // Placeholder title until populateEvent replaces it with the event's own title.
            actionHeader.setHeaderTitle(getString(2131953812))
            setContentView(binding.root)
            setupStatusBar()

            val viewModel = ViewModelUtils.providerOf(this, null).get(EventResultAdapter::class.java) as EventResultAdapter
            viewModel.activity = this
            // Loading stays visible until populateEvent calls hideLoading.
            BaseActivity.showLoading(this)
            ViewUtils2.startCoroutineWithDefaults(
              LifecycleUtils.coroutineScopeOf(this),
              null,
              null,
              launchBlock {
                // populateEvent runs only after the suspension resumes with an event.
                val event = awaitEventResult(this@EventResultActivity, eventId)
                populateEvent(event)
              },
              3,
            )
            return
          }
        }
      }
    }
    ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  fun populateEvent(event: LiveEvent) {
    hideLoading()
    binding.actionHeader.setHeaderTitle(event.title)

    // Without a result link the Result tab is hidden; with one, the ranking tabs are.
    val rankings = RankingType.values().filterNot {
      if (event.resultLink.isEmpty()) {
        it == RankingType.Result
      } else {
        it == RankingType.TeamRanking || it == RankingType.UserRanking
      }
    }.filterNot {
      // The event kind decides which ranking does not apply.
      when (event.kind) {
        0 -> it == RankingType.TeamRanking
        1 -> it == RankingType.UserRanking
        else -> false
      }
    }

    // The adapter and the tab mediator get the same filtered list, so tab positions line up with
    // pages.
    binding.viewPager.adapter = EventDetailPagerAdapter(this, ArrayList(rankings), event, 1)
    TabPagerMediator(
      binding.tabLayout,
      binding.viewPager,
      ActionRunner(this, rankings, 4),
    ).attach()

    // Records whether the event had a result link, which is the same condition that chose the
    // tabs.
    AnalyticsLogger.log(ViewEventResultLog(event.id, event.resultLink.isNotEmpty()))
  }

  companion object {
    suspend fun awaitEventResult(activity: EventResultActivity, eventId: Long): LiveEvent {
      // Both observers are attached before init starts the load, so any outcome init emits already
      // has a listener.
      return suspendCancellableCoroutine { cont ->
        DelayedLifecycleObserver(activity, 6).also {
          it.result.observeOn(
            activity,
            ResultObserver(cont, 0),
          )

          it.error.observeOn(
            activity,
            ActivityResultObserver(cont, activity, 0),
          )

          it.init(
            activity,
            ResultInitializer(eventId, it, 0),
          )
        }
      }
    }

    /**
     * Same flow as awaitEventResult, but with variant 1 passed to each helper instead of 0.
     */
    suspend fun awaitEventResultAlt(activity: EventResultActivity, eventId: Long): LiveEvent {
      return suspendCancellableCoroutine { cont ->
        DelayedLifecycleObserver(activity, 6).also {
          it.result.observeOn(
            activity,
            ResultObserver(cont, 1),
          )

          it.error.observeOn(
            activity,
            ActivityResultObserver(cont, activity, 1),
          )

          it.init(
            activity,
            ResultInitializer(eventId, it, 1),
          )
        }
      }
    }
  }
}
