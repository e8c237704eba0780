package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tv.quasalia.R
import tv.quasalia.widget.tab.QuasaliaTabLayout

/*
 * Names that TabbedPagerFragment (the followers screen's fans page, MyFollowersPagerAdapter's
 * third page, which the screen's manager editing reaches as its ManagerActionFragment) reads and that no file of the tree holds. The page's model is the one the followers
 * screen reaches on its superfans/manager page (ManagerListState: MyFollowersActivity.setManagerEditing
 * sets its editing and superfans-only flags and posts its refresh); the page's own flag initialTabLoaded
 * is the screen's isManagerEditing (MyFollowersPagerAdapter), which the page copies into the model.
 */

/** The page's model (TabbedPagerProvider kind 0). */
typealias TabbedPagerViewModel = ManagerListState

/** The layout's state variable (fragment_followers_list, BR state): the page's model (GUESS: no layout expression reads it). */
typealias BindingState = ManagerListState

/** The page's name for the model's manager editing flag. */
var ManagerListState.tabLoaded: Boolean
    get() = isManagerEditing
    set(value) {
        isManagerEditing = value
    }

/** What the page observes: the screen's refresh, posted after each change of the editing flags. */
val ManagerListState.state: MutableLiveData<Unit>
    get() = refreshEvent

/**
 * The page's two tabs (ModeFragmentAdapter, mode MY: the total ranking, RankingUsersFragment, then the
 * followers, UserListFragment), each with its "initial_sort" key and title. GUESS: the keys are the
 * titles' resource names.
 */
enum class SuperfansTab(val sortKey: String, val titleRes: Int) {
    TOTAL_POINT("total_point", R.string.ranking_type_total_point),
    RECENT_FOLLOWERS("recent_followers", R.string.ranking_type_recent_followers)
}

/** The page's lazy values: kind 0 its model, 1 the layout's state, 2 the user ("id"), 3 the first tab ("initial_sort"; the first without one). */
class TabbedPagerProvider(private val fragment: TabbedPagerFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 1 -> ViewModelProvider(fragment)[ManagerListState::class.java]
        2 -> fragment.requireArguments().getLong("id")
        3 -> {
            val sort = fragment.arguments?.getString("initial_sort")
            SuperfansTab.entries.indexOfFirst { it.sortKey == sort }.coerceAtLeast(0)
        }
        else -> throw IllegalArgumentException("TabbedPagerProvider kind $kind")
    }
}

/** The page's tab titles (kind 23). */
@Suppress("UNUSED_PARAMETER")
class TabConfigStrategy(private val fragment: TabbedPagerFragment, kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        QuasaliaTabLayout.setTabText(tab, fragment.getString(SuperfansTab.entries[position].titleRes))
    }
}

/**
 * The screen's refresh on the page (kind 0): while managers are being edited the page's tabs and
 * swipe are off, so the page being edited stays in front (GUESS: the page keeps its tabs' touchables
 * for this), and the page's ranking pages load again (their SettingsViewModel, kept in this page's
 * store, ParentViewModelInitializer).
 */
@Suppress("UNUSED_PARAMETER")
class TabbedPagerObserver(private val fragment: TabbedPagerFragment, kind: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val editing = fragment.viewModel.isManagerEditing
        fragment.touchableViews.forEach { it.isEnabled = !editing }
        fragment.binding.pager.isUserInputEnabled = !editing
        @Suppress("UNCHECKED_CAST")
        (ViewModelProvider(fragment)[SettingsViewModel::class.java].refreshEvent as MutableLiveData<Any?>).value = Unit
    }
}
