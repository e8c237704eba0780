/*
 * Screen that lists users fetched for one movie, opened through newIntent with that movie as an
 * extra. onCreate restores the ActivityBundler state from the intent and the saved bundle, then
 * wires a UserListView to a UserLoader, which gets the movie back through readMovie. Picking a row
 * opens that user's profile. The movie is read through BundleProperty from the bundler's bundle,
 * so newIntent and the delegate must use the same key.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import tv.quasalia.android.databinding.ActivityUserFavBinding
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.OneShotPropertyDelegate
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.user.UserListView

class UserFavActivity : BaseActivity2(), Recoverable {
    private lateinit var binding: ActivityUserFavBinding
    private val bundler = ActivityBundler()
    /**
     * Read-only, so the delegate's fallback field is never assigned and the value has to come from
     * the bundle under "movie".
     */
    private val movie by BundleProperty(this, "movie")

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the list loads, since UserLoader reads the movie from the restored
        // bundle.
        recoverFrom(intent, bundle)
        setupStatusBar(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_fav)
        val userList = binding.userList
        userList.setViewData(R.layout.cell_user_row_prof)
        userList.setDelegate(UserLoader(this))
        userList.limit = 100
        userList.setListener(object : UserListView.Listener {
            override var row: Int by OneShotPropertyDelegate(-1)
            override fun onUserSelected(data: User) {
                openUserProfile(data)
            }
        })
        userList.load()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the bundler state into outState so that recoverFrom can restore it when the
        // activity is recreated.
        saveTo(outState)
    }

    private fun openUserProfile(user: User) {
        startActivity(
            UserActivity.newIntent(
                this,
                user.id
            )
        )
    }

    companion object {
        fun newIntent(ctx: Context, movie: Movie): Intent {
            return Intent(ctx, UserFavActivity::class.java).also {
                it.putExtra("movie", movie)
            }
        }
    }

    internal fun readMovie(): Movie {
        return movie
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
