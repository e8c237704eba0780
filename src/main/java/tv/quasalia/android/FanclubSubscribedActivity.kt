/*
 * Shows the subscribed fanclubs in a refreshable list under a titled header. onCreate inflates the
 * layout and checks each required child in a fixed order, recording the id it is looking for so
 * that a missing one is named in the failure message. It then builds the binding, sets the list
 * listener and refresh handler, and launches FanclubListLoader in the activity's lifecycle scope.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.tencent.xmagic.R

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.FanclubSubscribedListView
import tv.quasalia.widget.NetworkRefreshLayout

import unnamed.BaseActivity
import unnamed.CoreUtils
import unnamed.ErrorUtils
import unnamed.FanclubListLoader
import unnamed.HeaderRefreshListBinding
import unnamed.LifecycleUtils
import unnamed.RefreshBinder
import unnamed.SubscribedListListener

class FanclubSubscribedActivity : BaseActivity() {
    lateinit var binding: HeaderRefreshListBinding
    var items: List<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()

        val view = layoutInflater.inflate(2131558451, null, false)
        // 見つからなかった場合にエラーとして報告するビューID
        var missingId = 2131361874
        val actionHeaderView = CoreUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (actionHeaderView != null) {
            // This R is the explicitly imported R class, not this package's own R, which is why
            // the title string below is written with its full package name.
            missingId = R.id.content
            val subscribedListView = CoreUtils.findChildViewById(R.id.content, view) as FanclubSubscribedListView?
            if (subscribedListView != null) {
                missingId = 2131362434
                // The image and progress views are only checked for presence; the binding does not
                // take them.
                if (CoreUtils.findChildViewById(2131362434, view) as ImageView? != null) {
                    missingId = 2131362979
                    if (CoreUtils.findChildViewById(2131362979, view) as ProgressBar? != null) {
                        missingId = 2131363499
                        val networkRefreshLayout = CoreUtils.findChildViewById(2131363499, view) as NetworkRefreshLayout?
                        if (networkRefreshLayout != null) {
                            // The root is cast to CoordinatorLayout, so a layout with another root
                            // type throws ClassCastException here.
                            val root = view as CoordinatorLayout
                            binding = HeaderRefreshListBinding(root, actionHeaderView, subscribedListView,
                                    networkRefreshLayout, 1)
                            setContentView(root)

                            (binding.header as ActionHeaderView).setHeaderTitle(
                                    getString(tv.quasalia.android.R.string.fanclub_subscribe))

                            val current = binding
                            (current.listView as FanclubSubscribedListView).listener = SubscribedListListener(this)
                            (current.refreshLayout as NetworkRefreshLayout).setOnRefreshListener(
                                    RefreshBinder(current, this, 6))
                            (binding.refreshLayout as NetworkRefreshLayout).setRefreshing(false)

                            // Launching in the lifecycle scope ties the load to this activity's
                            // lifetime.
                            CoreUtils.launch(LifecycleUtils.getLifecycleScope(this), null, null,
                                    FanclubListLoader(this, null, 3), 3)
                            return
                        }
                    }
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
