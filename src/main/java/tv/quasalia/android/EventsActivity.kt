/*
 * Hosts one of two list screens, chosen by the EventsMode intent extra. onCreate checks and binds
 * the layout's views and sets the header title from the mode. On first creation it adds the
 * matching fragment to the container.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import unnamed.BaseActivity
import unnamed.Failures as BranchErrors
import unnamed.ErrorUtils
import unnamed.EventsBinding
import unnamed.EventsMode
import unnamed.EventResultListFragment
import unnamed.FragmentUtils
import unnamed.GenreListFragment
import unnamed.InjectableFragment
import unnamed.IntentUtils
import unnamed.ViewUtils2

class EventsActivity : BaseActivity() {
  lateinit var binding: EventsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Falls back to RecruitOnly when the extra is absent, so mode is non-null from here on.
    val mode = IntentUtils.getSerializableExtra(intent, "mode", EventsMode::class.java) as EventsMode?
      ?: EventsMode.RecruitOnly

    val view = layoutInflater.inflate(2131558445, null, false)
    // Holds the ID currently being looked up, for the failure message at the end.
    var missingId = 2131361874
    val actionHeader = ViewUtils2.findChildViewById(2131361874, view) as ActionHeaderView?
    if (actionHeader != null) {
      missingId = 2131361935
      if ((ViewUtils2.findChildViewById(2131361935, view) as AppBarLayout?) != null) {
        missingId = 2131362995
        val container = ViewUtils2.findChildViewById(2131362995, view) as FrameLayout?
        if (container != null) {
          val root = view as CoordinatorLayout
          binding = EventsBinding(root, actionHeader, container, 0)
          setContentView(root)

          run {
            val header = binding.actionHeader
            // Title by mode ordinal
            val titleRes = when (mode.ordinal) {
              0 -> 2131953814
              1 -> 2131952649
              else -> {
                BranchErrors.unexpectedBranch()
                return
              }
            }
            header.setHeaderTitle(getString(titleRes))
            setupStatusBar()
          }

          // Only on a fresh start: after recreation the fragment manager restores the fragment
          // added earlier, so adding it again would create a duplicate.
          if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = FragmentUtils.newTransaction(fragmentManager, fragmentManager)
            val sectionViewId = binding.container.id
            // Uses the same ordinals as the title choice above: 0 shows GenreListFragment and 1
            // shows EventResultListFragment.
            val eventFragment: InjectableFragment = when (mode.ordinal) {
              0 -> GenreListFragment()
              1 -> EventResultListFragment()
              else -> {
                BranchErrors.unexpectedBranch()
                return
              }
            }
            transaction.e(sectionViewId, eventFragment, null)
            transaction.g(false)
          }
          return
        }
      }
    }
    // Reached only when one of the three lookups returned null.
    ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }
}
