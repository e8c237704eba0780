/*
 * Shows a tabbed movies screen. After inflating the layout it requires a header, a ViewPager2 and
 * a tab layout, and throws with the missing one's resource name otherwise. Once all three are
 * found it builds the binding, sets the title, gives the pager its adapter, links the tabs to the
 * pages, sets up the status bar and starts a coroutine with a lifecycle scope taken from this
 * activity.
 */
package tv.quasalia.android

import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.BaseActivity
import unnamed.ComposeHelpers
import unnamed.ErrorUtils
import unnamed.TabMediator as QuasaliaHelper // QuasaliaHelper(tabs, pager, strategy).attach() = TabLayoutMediator's (the name is R8's, merged with other classes)
import unnamed.MyMoviesBinding
import unnamed.MyMoviesCoroutine
import unnamed.MyMoviesPagerAdapter
import unnamed.MyMoviesTabCallback
import unnamed.MyMoviesViewModel
import unnamed.ViewUtils2

class MyMoviesActivity : BaseActivity() {
    lateinit var binding: MyMoviesBinding
    /**
     * viewModels() creates this lazily on first access, and it lives as long as the activity's
     * view model store, so it survives configuration changes.
     */
    val viewModel by viewModels<MyMoviesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558473, null, false)
        // Resource id reported when a required view is missing
        var missingId = 2131361874
        val header = ViewUtils2.findChildViewById(2131361874, view) as ActionHeaderView?
        if (header != null) {
            missingId = 2131363342
            val pager = ViewUtils2.findChildViewById(2131363342, view) as ViewPager2?
            if (pager != null) {
                // The lookups run in a fixed order: header, then pager, then tab layout. Each
                // update to missingId comes before its lookup, so the error names the first view
                // that is absent.
                missingId = 2131363783
                val tabLayout = ViewUtils2.findChildViewById(2131363783, view) as QuasaliaTabLayout?
                if (tabLayout != null) {
                    val root = view as CoordinatorLayout
                    binding = MyMoviesBinding(root, header, pager, tabLayout, 1)
                    setContentView(root)

                    binding.header.setHeaderTitle(getString(R.string.title_my_movie))
                    // The pager gets its adapter before the helper below is given this pager and
                    // attached.
                    binding.pager.adapter = MyMoviesPagerAdapter(this, 1)

                    val helper = QuasaliaHelper(
                        binding.tabLayout,
                        binding.pager,
                        MyMoviesTabCallback(this, 25)
                    )
                    helper.attach()

                    setupStatusBar()

                    // The coroutine is launched only on the success path, after the binding,
                    // header, pager and tabs are all set up.
                    ViewUtils2.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(this), null, null, MyMoviesCoroutine(this, null, 1), 3)
                    return
                }
            }
        }
        // This is thrown only when one of the three lookups returned null.
        ErrorUtils.throwNpe("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object
}
