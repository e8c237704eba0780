/*
 * Lists a user's followers in tabs fed by a pager. onCreate needs a "user" extra with a positive
 * id, or the activity finishes before any layout is set. With a network connection it builds the
 * tabs and subscribes to follow updates and errors on a lazily built view model; without one it
 * shows a toast and a retry state instead. When the shared UserChangeNotifier reports a change,
 * notifyFragments asks each tab fragment of a known kind to reload.
 */
package tv.quasalia.android

import android.os.Bundle

import tv.quasalia.service.data.User
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast

import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.DataBindingUtil as BindingInflater
import unnamed.UserFollowersHelpListener as ClickActionListener5
import unnamed.ClickViewModel
import unnamed.EmptySignal
import unnamed.FollowStateObserver
import unnamed.FollowerController
import unnamed.LazyValue
import unnamed.LiveItem
import unnamed.MovieRankingBinding
import unnamed.UserFollowersTabTitles as MultiTaskHandler
import unnamed.RankingUserFragment as RankingUserListFragment2
import unnamed.RetryListener
import unnamed.UserFollowersViewModelLazy as SwitchedInvoker
import unnamed.TabItem
import unnamed.TabMediator
import unnamed.TabPagerAdapter
import unnamed.UserChangeListener
import unnamed.UserChangeNotifier
import unnamed.ViewModelResolver

class UserFollowersActivity : BaseActivity(), UserChangeListener {

    companion object {
        const val DEFAULT_TAB = 0
    }

    lateinit var binding: MovieRankingBinding
    lateinit var user: User
    private val viewModelLazy = LazyValue(SwitchedInvoker(this, 27))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Both a missing extra and an id of 0 or less end here, and return keeps the lateinit user
        // from being read unset.
        intent.getParcelableExtra<User>("user")?.takeIf { it.id > 0 }?.let { user = it } ?: run {
            finish()
            return
        }
        binding = BindingInflater.setContentView(this, R.layout.activity_user_followers) as MovieRankingBinding
        setupStatusBar()
        // When true, swiping between tabs is turned off and the binding's visible flag is set.
        val isSuperfanOnly = intent?.getBooleanExtra("isOnlySuperfans", false) ?: false
        binding.pager.isUserInputEnabled = !isSuperfanOnly
        binding.setVisible(isSuperfanOnly)
        // The network is checked only once, here; offline, neither the tabs nor the observers are
        // set up, and the retry listener built with kind 6 is the only path forward.
        if (NetworkUtils.isNetworkAvailable(this)) {
            setupViewModel()
        } else {
            showErrorToast(getString(R.string.failed_to_load_fans))
            binding.setExist(true)
            binding.setRetryListener(RetryListener(this, 6))
        }
    }

    fun setupViewModel() {
        setupTabs(TabItem.ALL)
        val user = LiveItem()
        user.applyUser(this.user, null)
        // Loading is cleared, then this activity becomes the listener of the UserChangeNotifier
        // from its view model provider, which routes onUserChanged here.
        binding.setLoading(false)
        (AppContainer.viewModelProvider(this, null).get(UserChangeNotifier::class.java) as UserChangeNotifier).listener = this
        (viewModelLazy.value as ClickViewModel).apply {
            followUpdated.observeNonNullOn(this@UserFollowersActivity, FollowStateObserver(this@UserFollowersActivity, 0))
            followError.observeNonNullOn(this@UserFollowersActivity, FollowStateObserver(this@UserFollowersActivity, 1))
            onFollowChanged = ClickActionListener5(this@UserFollowersActivity, 27)
        }
    }

    fun notifyFragments() {
        // The first matching branch wins and a fragment of any other type is skipped; the third
        // kind reloads by posting an empty signal with postValue, so its list model sees it later
        // on the main thread.
        for (f in supportFragmentManager.fragments) {
            when (f) {
                is RankingUserListFragment2 -> f.refresh()
                is FollowerController -> f.refresh()
                is ViewModelResolver -> {
                    (f.viewModel.value as ViewModelResolver.ListViewModel).reload.postValue(EmptySignal.INSTANCE)
                }
            }
        }
    }

    /**
     * The changed user is not used; every known tab reloads.
     */
    override fun onUserChanged(user: User) {
        notifyFragments()
    }

    fun setupTabs(tabs: List<TabItem>) {
        binding.pager.apply {
            // The adapter receives the tab list and the activity's hash code widened to Long.
            val pagerAdapter = TabPagerAdapter(
                this@UserFollowersActivity,
                tabs,
                this@UserFollowersActivity.hashCode().toLong()
            )
            // A limit equal to the tab count keeps every tab's fragment alive, so notifyFragments
            // reaches all of them; with three tabs, none is ever dropped.
            binding.pager.offscreenPageLimit = tabs.size
            adapter = pagerAdapter
            // Attached after the adapter is set, it links the tab layout to the pager, taking
            // titles from MultiTaskHandler and using tab 0 as the default.
            TabMediator(
                binding.tabLayout,
                binding.pager,
                MultiTaskHandler(
                    this@UserFollowersActivity,
                    tabs,
                    DEFAULT_TAB
                )
            ).attach()
        }
    }
}
