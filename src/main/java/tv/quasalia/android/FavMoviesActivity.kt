/*
 * Hosts the favourite movies list. It checks that the header and the fragment container exist,
 * titles the header, and places a MovieListFragment in the container only on a first creation.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar

import unnamed.BaseActivity
import unnamed.CoreUtils
import unnamed.ErrorUtils
import unnamed.FragmentTransactions
import unnamed.MovieListFragment

class FavMoviesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_fav_movies, null, false)
        // 見つからなかった場合にエラーとして報告するビューID
        var missingId = 2131361874
        val actionHeaderView = CoreUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (actionHeaderView != null) {
            missingId = R.id.content_container_view
            if (CoreUtils.findChildViewById(R.id.content_container_view, view) as FrameLayout? != null) {
                setContentView(view as CoordinatorLayout)
                actionHeaderView.setHeaderTitle(getString(R.string.fav_movies_title))

                // On recreation the fragment manager restores the fragment already there, so
                // adding one only when there is no saved state avoids a duplicate.
                if (savedInstanceState == null) {
                    val fragmentManager = supportFragmentManager
                    val transaction = FragmentTransactions.begin(fragmentManager, fragmentManager)
                    transaction.e(R.id.content_container_view, MovieListFragment(), null)
                    transaction.g(false)
                }
                setupStatusBar()
                return
            }
        }
        // This is reached only when a lookup returned null, and missingId names the first view
        // that was not found.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
