/*
 * Shows the current user's followers in tabbed pager pages, or only superfans when the
 * isOnlySuperfans extra is set, and lets the host register or unregister managers. onCreate checks
 * every required view of the layout, builds UserListBinding, renders the Compose manager dialog
 * and sets the title and tab strip. With a network it calls observeViewModel, which launches the
 * loader and observes the ManagerViewModel's editing flag, manager info and manager events;
 * without one it shows the error view. Edit mode survives recreation through the saved state and
 * is pushed into the attached fragments by setManagerEditing, while onManagerChanged updates each
 * fragment kind after a registration change, and follow and unfollow events end in toasts.
 */
package tv.quasalia.android

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.service.data.ManagerInfo
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.ErrorHelpers
import unnamed.EventSubscriber
import unnamed.FollowersTab
import unnamed.FollowersTabRequest
import unnamed.FollowersHandlers
import unnamed.FragmentStateViewModel
import unnamed.ManagerAction
import unnamed.TabbedPagerFragment as ManagerActionFragment
import unnamed.ManagerActionFragment as ManagerDialog
import unnamed.ManagerDialogListener
import unnamed.ManagerViewModel
import unnamed.MonthRankingFragment
import unnamed.monthRankingAdapter
import unnamed.MyFollowersClickListener
import unnamed.MyFollowersHostViewModel
import unnamed.MyFollowersLazyInit
import unnamed.MyFollowersLoader
import unnamed.MyFollowersObservers
import unnamed.MyFollowersPagerAdapter
import unnamed.RankingUserFragment
import unnamed.TabConfigurator
import unnamed.TabMediator
import unnamed.FollowersActionListener as UserActionListener
import unnamed.UserFollowEvent
import unnamed.UserListBinding
import unnamed.UserNavigator
import unnamed.FollowersRowListener as UserSelectListener
import unnamed.UserUnfollowEvent
import unnamed.ViewModelFactories
import unnamed.ManagerDialogForMyFollowers
import unnamed.configure
import unnamed.userList

class MyFollowersActivity : BaseActivity(), UserSelectListener, UserActionListener, ManagerDialogListener {
    lateinit var binding: UserListBinding
    /**
     * Saved and restored under the key isManagerEditing; setManagerEditing works from its
     * argument, not from this field.
     */
    @JvmField var isManagerEditing = false
    /**
     * Read by setManagerEditing and copied into each ManagerActionFragment's view model when the
     * values differ.
     */
    var isOnlySuperfans = false
    /**
     * Becomes true once the requested tab has been selected, so later setupTabs calls without a
     * selection keep the current page.
     */
    var initialTabSelected = false
    /**
     * Set only at the end of observeViewModel, so it stays false when onCreate found no network.
     */
    @JvmField var observersRegistered = false
    val userViewModel: FragmentStateViewModel by viewModels(factoryProducer = ViewModelFactories(20))
    val managerViewModel: ManagerViewModel by lazy(MyFollowersLazyInit(this, 0))
    /** The requested page (MyFollowersLazyInit kind 1), which the pager reads for its pages' first sort. */
    @JvmField val managerViewModelLazy: Lazy<FollowersTabRequest?> = lazy(MyFollowersLazyInit(this, 1))
    /**
     * Delegates to managerViewModelLazy, so both share one initialised value.
     */
    val tabRequest: FollowersTabRequest? by managerViewModelLazy

    /**
     * Starts as every FollowersTab entry and is replaced by the list given to setupTabs.
     */
    var tabTitles: List<FollowersTab> = FollowersTab.entries

    /** The screen's row handlers (FollowersHandlers: the month ranking rows' RankingUserListener2, the rows' RankingUserPresenter). */
    @JvmField val handlers = FollowersHandlers().also { it.activity = this }

    /**
     * Walks every fragment currently attached to the activity; fragment kinds other than these two
     * are left unchanged.
     */
    fun setManagerEditing(isEditing: Boolean) {
        supportFragmentManager.fragments.forEach {
            when (it) {
                is RankingUserFragment -> {
                    it.shouldRefresh = isEditing
                    // A fragment whose view is not created yet has no binding and is skipped.
                    val fragmentBinding = it.binding
                    if (fragmentBinding != null) {
                        val listView = fragmentBinding.userList
                        if (listView != null) {
                            // The rows switch to the manageable layout, so notifyDataSetChanged
                            // rebinds all of them with it.
                            listView.configure(
                                manageUserResId = R.layout.manageable_following_user_list_item,
                                shouldRefresh = isEditing,
                            )
                            listView.adapter?.notifyDataSetChanged()
                        }
                    }
                }

                is ManagerActionFragment -> {
                    it.viewModel.isManagerEditing = isEditing
                    val onlySuperfans = isOnlySuperfans
                    if (it.viewModel.isOnlySuperfans != onlySuperfans) {
                        it.viewModel.isOnlySuperfans = onlySuperfans
                    }
                    // The refresh event is posted after both flags are set, so whatever observes
                    // it sees the new values.
                    it.viewModel.refreshEvent.postValue(Unit)
                }
            }
        }
    }

    /**
     * The error view and the pager are shown alternately, never both.
     */
    fun showErrorView(showError: Boolean) {
        (binding.errorView as MikkumaErrorView).isVisible = showError
        (binding.pager as ViewPager2).isVisible = !showError
    }

    fun setupTabs(
        l: List<FollowersTab>,
        user: User,
        selected: FollowersTab?
    ) {
        tabTitles = l
        (binding.pager as ViewPager2).run {
            // Keeping every page offscreen holds all tabs alive; ViewPager2 rejects a limit below
            // 1, so the list must not be empty.
            offscreenPageLimit = l.size
            adapter =
                MyFollowersPagerAdapter(
                    this@MyFollowersActivity,
                    l,
                    user,
                    this@MyFollowersActivity.hashCode().toLong()
                )
        }
        TabMediator(
            binding.tabLayout as QuasaliaTabLayout,
            binding.pager as ViewPager2,
            TabConfigurator(this, l, 12)
        ).attach()
        // Without an explicit selection, the tab requested on launch is chosen once
        val item = selected ?: l.find { tab ->
            if (initialTabSelected) return@find false
            // Worked case: selected is null, tabRequest names the third tab and initialTabSelected
            // is false, so the pager jumps to index 2 without animation and the flag is set. A
            // second call with null finds nothing and leaves the page as it is, and a null
            // tabRequest never matches.
            tab.name == tabRequest?.tabName
        }

        if (item != null) {
            val index = l.indexOf(item)
            // An explicit selection that is not in l gives index -1 and is ignored.
            if (index >= 0) {
                (binding.pager as ViewPager2).setCurrentItem(index, false)
                initialTabSelected = true
            }
        }
    }

    override fun onFanclubClick(fanclub: Fanclub) {
    }

    fun observeViewModel() {
        // Call once per activity: each call adds another loader coroutine and another set of
        // observers.
        lifecycleScope.launch(block = MyFollowersLoader(this, null, 1))
        managerViewModel.run {
            // The observers are bound to this activity's lifecycle, so LiveData drops them when
            // the activity is destroyed.
            managerEditing.observe(
                this@MyFollowersActivity,
                Observer(MyFollowersObservers(this@MyFollowersActivity, 0))
            )
            managerInfo.observe(
                this@MyFollowersActivity,
                Observer(MyFollowersObservers(this@MyFollowersActivity, 1))
            )
            managerEvent.observe(
                this@MyFollowersActivity,
                Observer(MyFollowersObservers(this@MyFollowersActivity, 2))
            )
            listener = MyFollowersClickListener(this@MyFollowersActivity, 1)
        }
        (AppContainer.viewModelProvider(this, null)
            .get(MyFollowersHostViewModel::class.java) as MyFollowersHostViewModel).activity = this
        observersRegistered = true
    }

    override fun onFollowClick(user: User) {
    }

    fun showManagerDialog(user: RankingUser) {
        // The dialog opens only when a current user exists, the tapped user is someone else, and
        // manager info has been loaded; otherwise the tap is ignored.
        val currentUser = userViewModel.currentUser() ?: return
        if (currentUser.id ==
            user.id
        ) {
            return
        }
        val follow = managerViewModel.managerInfo.value as ManagerInfo?
        follow ?: return
        // The new User carries only the id, name and manager flag from the ranking row.
        val targetUser = User(id = user.id)
        targetUser.name = user.name
        targetUser.isManager = user.isManager
        val managersCount = follow.managersCount
        val remainingCount = follow.managersRemaining
        // The action toggles the row's state: a current manager gets UNREGISTER, anyone else
        // REGISTER.
        val action =
            if (targetUser.isManager) ManagerAction.UNREGISTER else {
                ManagerAction.REGISTER
            }
        val dialog = ManagerDialog()
        dialog.user = targetUser
        dialog.hostId =
            currentUser.id
        dialog.managersCount = managersCount
        dialog.managersRemaining = remainingCount
        dialog.action = action
        DialogUtils.show(this, dialog, "ManagerDialog")
    }

    override fun onTextClick(text: String) {
    }

    override fun onUserIconClick(user: User) {
    }

    override fun onUnfollowClick(user: User) {
    }

    override fun onUserClick(
        context: Context,
        user: User
    ) {
        // RESUMED is the highest lifecycle state, so the page opens only while the activity is
        // resumed; clicks arriving during pause or transitions are dropped.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            UserNavigator.openUserPage(
                context,
                user
            )
        }
    }

    override fun onManagerChanged(user: User) {
        // Each attached fragment kind reacts differently: ranking lists reload, month rankings
        // patch the changed rows in place, and ManagerActionFragment view models receive the user.
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is RankingUserFragment -> {
                    fragment.refresh()
                }

                is MonthRankingFragment -> {
                    val monthRankingAdapter = fragment.binding.userList.monthRankingAdapter
                    if (monthRankingAdapter.items.size != 0) {
                        monthRankingAdapter.items.forEachIndexed { index, monthRankingUserListItem ->
                            val item = monthRankingUserListItem as MonthRankingUserListItem

                            if (item.user?.userId == user.id) {
                                item.user?.apply {
                                    // Inside apply, this is item.user, so the row's manager flag
                                    // is inverted; every row with a matching userId is flipped and
                                    // redrawn with the item as payload.
                                    item.user?.isManager = !this.isManager
                                }
                                monthRankingAdapter.notifyItemChanged(index, item)
                            }
                        }
                    }
                }

                is ManagerActionFragment -> {
                    fragment.viewModel.managerChangedUser.postValue(user)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558471, null, false)
        // Id of the first view that could not be found, reported in the error below
        var missingId = 2131361874
        // Six required views are checked in turn (header, app bar, compose view, error view, pager
        // and tab layout), and the binding is built only when all of them exist.
        val header = ViewBindings.findChildViewById<ActionHeaderView>(view, 2131361874)
        if (header != null) {
            missingId = 2131361930
            if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131361930) != null) {
                missingId = 2131362979
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362979)
                if (composeView != null) {
                    missingId = 2131363064
                    val errorView = ViewBindings.findChildViewById<MikkumaErrorView>(view, 2131363064)
                    if (errorView != null) {
                        missingId = 2131363342
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363342)
                        if (pager != null) {
                            missingId = 2131363783
                            val tabLayout = ViewBindings.findChildViewById<QuasaliaTabLayout>(view, 2131363783)
                            if (tabLayout != null) {
                                val root = view as CoordinatorLayout
                                // The app bar is checked for presence only and is not passed to
                                // the binding.
                                binding = UserListBinding(root, header, composeView, errorView, pager, tabLayout, 2)
                                setContentView(root)
                                (binding.pager as ViewPager2).isUserInputEnabled = false
                                (binding.composeView as ComposeView).setContent {
                                    ManagerDialogForMyFollowers()
                                }
                                (binding.errorView as MikkumaErrorView).setOnClickListener(
                                    MyFollowersClickListener(this, 0)
                                )
                                setupStatusBar()
                                // A missing extra or a null intent counts as false.
                                val onlySuperfans = intent?.getBooleanExtra("isOnlySuperfans", false) == true
                                (binding.pager as ViewPager2).isUserInputEnabled = !onlySuperfans

                                (binding.header as ActionHeaderView).setHeaderTitle(
                                    if (onlySuperfans) {
                                        getString(R.string.user_superfans_superfans)
                                    } else {
                                        getString(R.string.followers)
                                    }
                                )
                                (binding.tabLayout as QuasaliaTabLayout).isVisible = !onlySuperfans

                                // Without a network the view models are never observed, so only
                                // the error view and a toast are shown.
                                if (NetworkUtils.isNetworkAvailable(this)) {
                                    observeViewModel()
                                    return
                                }
                                showErrorToast(getString(R.string.error_network_disconnect))
                                showErrorView(true)
                                return
                            }
                        }
                    }
                }
            }
        }
        ErrorHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Restores edit mode after recreation, feeding it both to the manager view model and directly
     * to the fragments already attached.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isManagerEditing = savedInstanceState.getBoolean("isManagerEditing")
        managerViewModel.managerEditing.postValue(isManagerEditing)
        setManagerEditing(isManagerEditing)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isManagerEditing", isManagerEditing)
    }

    @EventSubscriber
    fun onUserFollow(event: UserFollowEvent) {
        if (event.success) {
            showSuccessToast(R.string.manage_user_follow_success)
            return
        }
        // Error ordinals 0, 1 and 4 each show a message; any other failure shows nothing.
        when (event.error.ordinal) {
            0 -> showErrorToast(2131952426)
            1 -> showErrorToast(2131952425)
            4 -> showErrorToast(R.string.error_network_disconnect)
            else -> return
        }
    }

    @EventSubscriber
    fun onUserUnfollow(event: UserUnfollowEvent) {
        if (event.success) {
            showSuccessToast(R.string.manage_user_unfollow_success)
            return
        }
        // Every unfollow failure shows the network-disconnect message, whatever its cause.
        showErrorToast(R.string.error_network_disconnect)
    }

    override fun onUserLongClick(
        context: Context,
        user: User
    ) {
    }

    override fun onUserMenuClick(
        context: Context,
        user: User
    ) {
    }

    override fun onUserItemClick(user: User) {
    }

    companion object {
        const val initialValue = 0
    }
}
