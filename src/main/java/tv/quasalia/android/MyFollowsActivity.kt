/*
 * Opens a follows screen for the user passed in the intent, and closes at once if that user is
 * absent or has an id of zero or below. Otherwise it inflates the layout by hand and looks up the
 * header and the pager, throwing with the missing view's resource name if either is absent. When
 * both are found it builds the binding, sets the title, wires a pager adapter and creates the view
 * model, handing it this activity.
 */
package tv.quasalia.android

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.User
import tv.quasalia.util.setupStatusBar
import unnamed.BaseActivity
import unnamed.ErrorUtils
import unnamed.MyFollowsBinding
import unnamed.MyFollowsPagerAdapter
import unnamed.MyFollowsViewModel
import unnamed.PagerController
import unnamed.ViewModelUtils
import unnamed.ViewUtils2

class MyFollowsActivity : BaseActivity() {
    lateinit var binding: MyFollowsBinding
    lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argUser = intent.getParcelableExtra<User>("user")
        // On the finish path the lateinit user is left unset, so nothing after this check may read
        // it there.
        if (argUser == null || argUser.id <= 0L) {
            finish()
            return
        } else {
            this.user = argUser
        }

        val view = layoutInflater.inflate(2131558472, null, false)
        // Resource id reported when a required view is missing
        var missingId = 2131361874
        val header = ViewUtils2.findChildViewById(2131361874, view) as ActionHeaderView?
        if (header != null) {
            // missingId is moved forward before each lookup, so the message names the first view
            // not found. A null header reports the header id, and a null pager reports the pager
            // id.
            missingId = 2131363342
            val pager = ViewUtils2.findChildViewById(2131363342, view) as ViewPager?
            if (pager != null) {
                val root = view as CoordinatorLayout
                binding = MyFollowsBinding(root, header, pager, 2)
                setContentView(root)

                (binding.header as ActionHeaderView).setHeaderTitle(getString(R.string.title_follows))
                val adapter: PagerController = MyFollowsPagerAdapter(this, supportFragmentManager)
                // The last argument is true only when onCreate runs with saved state, as after a
                // configuration change.
                adapter.setup(this, binding.pager as ViewPager, 0, savedInstanceState != null)

                setupStatusBar()

                val viewModel = ViewModelUtils.providerOf(this, null).get(MyFollowsViewModel::class.java)
                // The view model is given this activity after it is created, so it holds a
                // reference to the current instance.
                viewModel.activity = this
                return
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns missingId into
        // the resource's name for the message.
        ErrorUtils.throwNpe("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
