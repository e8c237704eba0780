/*
 * Shows one user's movies under a header. The intent or saved state is first loaded into an
 * ActivityBundler, and userId and userName are read through bundle delegates. The layout is
 * inflated by hand and each required child view is looked up; if one is missing, the activity
 * fails with that view's resource name. Otherwise the header gets its title and a subtitle from
 * the user name, and on a fresh start a MovieListFragment2 for userId is put into the container.
 * onSaveInstanceState writes the bundler's state back out.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar

import unnamed.ActivityUserMoviesBinding
import unnamed.BaseActivity
import unnamed.BundleLongProperty
import unnamed.BundleStringProperty
import unnamed.FragmentTransactions
import unnamed.IntentFactory
import unnamed.MovieListFragment2
import unnamed.ViewBindingErrors
import unnamed.ViewFinder

class UserMoviesActivity : BaseActivity(), Recoverable {
    /**
     * Holds the state that recoverFrom loads and saveTo writes, and bundle exposes it.
     */
    private val bundler = ActivityBundler()

    private lateinit var binding: ActivityUserMoviesBinding
    /**
     * Both properties are nullable, so a missing value leaves them null.
     */
    private val userId: Long? by BundleLongProperty(this, 18)
    private val userName: String? by BundleStringProperty(this, 17)

    override val bundle: Bundle get() {
        return bundler.getBundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before userId and userName are read below.
        recoverFrom(intent, savedInstanceState)

        // 레이아웃을 인플레이트하고 필수 뷰를 확인
        val view = layoutInflater.inflate(R.layout.activity_user_movies, null, false)
        // Names the view reported if a lookup fails; once the header is found it becomes the
        // container, so a null container reports the container's ID.
        var missingId = R.id.action_header_view
        val headerView = ViewFinder.findChildViewById(R.id.action_header_view, view) as ActionHeaderView?
        if (headerView != null) {
            val container = ViewFinder.findChildViewById(R.id.container, view) as FrameLayout?
            if (container != null) {
                val root = view as CoordinatorLayout
                binding = ActivityUserMoviesBinding(root, headerView, container, 1)
                setContentView(root)

                // 헤더 타이틀 설정
                binding.headerView.headerTitle = getString(R.string.title_movies)

                // 상태바 설정
                setupStatusBar()

                // 서브타이틀 설정
                binding.headerView.subTitle = userName?.takeIf { it.isNotEmpty() }?.let {
                    // A null or empty name leaves the subtitle null.
                    getString(R.string.format_user_postfix, it)
                }

                // 유저 동영상 목록 설정
                userId?.let {
                    // On recreation the fragment manager restores the list fragment itself, so
                    // adding it again would duplicate it; with no userId, no list is shown.
                    if (savedInstanceState == null) {
                        val fragmentManager = supportFragmentManager
                        val transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager)
                        transaction.e(R.id.container, MovieListFragment2().apply {
                            this.userId = it
                        }, null)
                        transaction.g(false)
                    }
                }
                // Returning here skips the failure below.
                return
            }
            missingId = R.id.container
        }
        // Reached only when a required view is missing.
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super, so the bundler's entries go into the same outState.
        saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) {
        bundler.recoverFrom(intent, savedInstanceState)
    }

    override fun saveTo(outState: Bundle) {
        bundler.saveTo(outState)
    }

    companion object {
        @JvmField
        val intentFactory = IntentFactory()
    }
}
