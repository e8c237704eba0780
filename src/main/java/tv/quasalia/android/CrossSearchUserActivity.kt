/*
 * Lists the users that match a search query. onCreate restores query through the bundler and binds
 * the header and user list. It sets the list's cell layout, a limit of 100, a listener and a
 * UserSearchLoader delegate, and puts the query in the header subtitle. It then shows the default
 * spinner and resets the list. The binding field is assigned only at the end of this setup.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.user.UserListView
import unnamed.BaseActivity
import unnamed.CrossSearchUserActivityBinding as CrossSearchUserBinding
import unnamed.CrossSearchUserListener
import unnamed.DelegatingHolder
import unnamed.ErrorUtils as Dispatcher
import unnamed.UserSearchLoader
import unnamed.ViewBindingUtils

class CrossSearchUserActivity : BaseActivity(), Recoverable {

    companion object

    /**
     * Assigned just before onCreate returns.
     */
    private lateinit var binding: CrossSearchUserBinding

    private val bundler = ActivityBundler()

    /**
     * Shown as the header subtitle after recoverFrom has run.
     */
    var query: String by DelegatingHolder(this)

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recoverFrom(intent, savedInstanceState)
        setupStatusBar()

        val view = layoutInflater.inflate(2131558440, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361874
        val headerView = ViewBindingUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (headerView != null) {
            id = R.id.content
            val userListView = ViewBindingUtils.findChildViewById(R.id.content, view) as UserListView?
            if (userListView != null) {
                val root = view as LinearLayout
                // Held locally; setup works on the found views directly, and binding is set only
                // after reset.
                val newBinding = CrossSearchUserBinding(root, headerView, userListView)
                setContentView(root)

                userListView.run {
                    // Gives the list a layout resource with both flags false.
                    updateCellLayout(2131558523, false, false)
                    setLimit(100)
                    listener = CrossSearchUserListener(this@CrossSearchUserActivity)
                    // The delegate is set after the listener and before reset, so the reload goes
                    // through UserSearchLoader.
                    setDelegate(UserSearchLoader(this@CrossSearchUserActivity)) // ListDelegate kind 28
                }

                headerView.run {
                    setSubTitle(query)
                    setHeaderTitle(getString(2131953832))
                }

                // The spinner is shown through BaseActivity and no handle is kept here.
                BaseActivity.showDefaultSpinner(this)
                userListView.reset()
                binding = newBinding
                return
            }
        }
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
