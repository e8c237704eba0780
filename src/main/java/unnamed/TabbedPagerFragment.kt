/*
 * Builds a fragment with a ViewPager2 of pages tied to a TabLayout, using a data-binding layout.
 * onCreateView inflates the binding, sets its lifecycle owner and state, and installs a pager
 * adapter for the user id with MovieOwnerType.MY. It then attaches the tab mediator and jumps to
 * the initial tab. Finally it observes the view model's state for the lifetime of the view.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import unnamed.ModeFragmentAdapter as MoviePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import tv.quasalia.util.observeNonNullOn

/** @noinspection ALL */
class TabbedPagerFragment : Fragment() {
    lateinit var touchableViews: ArrayList<View>
    lateinit var binding: FollowersListBinding
    @JvmField var initialTabLoaded: Boolean = false
    /**
     * All four delegates use TabbedPagerProvider, told apart by the index 0 to 3. Each value is
     * cast to its expected type where it is read.
     */
    val viewModelDelegate = LazyValue(TabbedPagerProvider(this, 0))
    val bindingStateDelegate = LazyValue(TabbedPagerProvider(this, 1))
    val userIdDelegate = LazyValue(TabbedPagerProvider(this, 2))
    val initialTabDelegate = LazyValue(TabbedPagerProvider(this, 3))

    val viewModel: TabbedPagerViewModel
        get() = viewModelDelegate.value as TabbedPagerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = BindingInflater.inflate<FollowersListBinding>(inflater, 2131558718, container, false)
        val newBinding = inflated as FollowersListBinding
        newBinding.setLifecycleOwner(this.viewLifecycleOwner)
        newBinding.setState(bindingStateDelegate.value as BindingState)
        val pager: ViewPager2 = newBinding.pager
        val childFragmentManager = this.childFragmentManager
        val lifecycle = this.lifecycle
        // The user id arrives as a Number and is converted to Long for the adapter.
        val userId = (userIdDelegate.value as Number).toLong()
        pager.setAdapter(
            MoviePagerAdapter(
                childFragmentManager,
                lifecycle,
                MovieOwnerType.MY,
                userId
            )
        )
        val tabs: TabLayout = newBinding.tabs
        TabMediator(tabs, pager, TabConfigStrategy(this, 23)).attach()
        // Passing false jumps straight to the tab without a smooth scroll. The index is read as a
        // Number and converted to Int.
        pager.setCurrentItem((initialTabDelegate.value as Number).toInt(), false)
        // Taken after the mediator is attached, so the list holds the touchable views the tab row
        // has at this point.
        this.touchableViews = tabs.getTouchables()
        this.binding = inflated as FollowersListBinding
        this.viewModel.state.observeNonNullOn(
            this.viewLifecycleOwner,
            TabbedPagerObserver(this, 0)
        )
        // Copies initialTabLoaded into the view model each time the view is created.
        this.viewModel.tabLoaded = this.initialTabLoaded
        return this.binding.root
    }
}
