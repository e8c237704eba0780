/*
 * Hosts a pager of gift themes and two Compose areas that render those themes, and switches its
 * root between portrait and landscape constraint sets. onCreateView inflates the binding and gives
 * the pager an empty adapter. It also captures constraints from the portrait root and from a
 * separately inflated landscape layout. onViewCreated binds the dependency and the view model,
 * restores the themes and applies the layout for the current orientation. setThemes keeps
 * non-empty themes in the field, the adapter and the "themes" argument, and that argument is read
 * again after every configuration change. binding is cleared in onDestroyView, so code that reads
 * it uses null-safe access.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import tv.quasalia.service.data.GiftTheme
import tv.quasalia.util.Display
import tv.quasalia.util.ifNotNull

class ShelfFragment : InjectableFragment() {

    @JvmField var binding: LiveappStatusBinding? = null
    /**
     * The pager is moved to this page at the end of onViewCreated.
     */
    private var initialPageIndex = 0
    private var selectedIndex = -1

    /**
     * When the delegate yields null, onViewCreated leaves the binding unbound.
     */
    private val dependency: GiftShelfDependency? by DependencyDelegate(21)

    private val viewModel by activityViewModels<LiveappViewModel>()
    /**
     * These constraint sets are captured in onCreateView and applied to the root each time the
     * orientation is evaluated.
     */
    private val portraitLayoutHelper = LayoutHelper()
    private val landscapeLayoutHelper = LayoutHelper()

    @JvmField var portrait = true
    private var themesLoaded = false
    /**
     * Used as a fallback when the arguments hold no "themes" list; both Compose areas read this
     * field when they compose.
     */
    private var themes = arrayListOf<GiftTheme>()

    companion object

    fun setThemes(fetchedThemes: ArrayList<GiftTheme>) {
        // An empty list is ignored, so it never replaces themes that are already stored or shown.
        if (fetchedThemes.isEmpty()) {
            return
        }

        themes = fetchedThemes
        themesLoaded = true

        val pagerAdapter = (binding?.viewPager?.adapter) as? ThemePagerAdapter
        // Pages are set only when both the binding and a ThemePagerAdapter exist; before
        // onCreateView or after onDestroyView, only the field and the arguments change.
        ifNotNull(binding, pagerAdapter) { _, adapter ->
            adapter.pages = fetchedThemes
        }

        // Keep the themes in the arguments so they survive recreation
        val args = arguments ?: Bundle()
        // If the fragment has no arguments yet, a new Bundle is created and assigned.
        args.putParcelableArrayList("themes", fetchedThemes)
        arguments = args
    }

    fun selectTabLater(tabLayout: TabLayout, position: Int, smoothScroll: Boolean): Boolean? {
        // Posting defers the scroll until after the view's pending layout; the result is null when
        // there is no view, and otherwise whether posting succeeded.
        return view?.post { tabLayout.setScrollPosition(position, 0f, true) }
    }

    // Rebuilds the pager with a fresh adapter and applies the constraints for the current orientation
    fun updateLayoutForConfiguration(configuration: Configuration) {
        binding?.apply {
            // A new adapter with no pages replaces the old one, so its pages come only from the
            // themes set just below.
            viewPager.adapter = ThemePagerAdapter(childFragmentManager).also {
                it.pages = emptyList()
            }

            // The arguments take precedence, and the field is used only when there are no
            // arguments or no "themes" list.
            val themes = arguments?.let { BundleCompat.getParcelableArrayList(it, "themes", GiftTheme::class.java) } ?: themes
            setThemes(themes)

            // Any orientation other than portrait uses the landscape constraints.
            portrait = Display.getDisplayOrientation(configuration) == Configuration.ORIENTATION_PORTRAIT
            if (portrait) {
                (root as? ConstraintLayout)?.let { portraitLayoutHelper.applyTo(it) }
            } else {
                (root as? ConstraintLayout)?.let { landscapeLayoutHelper.applyTo(it) }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForConfiguration(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<LiveappStatusBinding>(layoutInflater, R.layout.liveapp_status, container, false).apply {
            viewPager.adapter = ThemePagerAdapter(childFragmentManager).also {
                it.pages = emptyList()
            }
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeView.setContent {
                LiveBroadcastTheme {
                    EventThemeView(themes = themes)
                }
            }

            composeFooter.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeFooter.setContent {
                LiveBroadcastTheme {
                    // The footer draws one EventThemeView per theme, each capped at 42 dp high,
                    // while the header passes the whole list at once.
                    themes.forEach {
                        EventThemeView(it, maxHeight = 42.dp)
                    }
                }
            }
        }

        (binding?.root as? ConstraintLayout)?.let { portraitLayoutHelper.captureFrom(it) }
        // The landscape layout is inflated without a parent only so its constraints can be read;
        // it is never attached.
        landscapeLayoutHelper.captureFrom(LayoutInflater.from(context).inflate(R.layout.liveapp_status_land, null) as ConstraintLayout)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dependency is bound only when it and the binding are both non-null.
        ifNotNull(dependency, binding) { shelfDependency, statusBinding -> shelfDependency.bind(statusBinding) }

        binding?.setViewModel(viewModel)

        val themes = arguments?.let { BundleCompat.getParcelableArrayList(it, "themes", GiftTheme::class.java) } ?: themes
        setThemes(themes)
        // This call installs a fresh adapter and loads the themes again, so the pager's final
        // pages come from here.
        updateLayoutForConfiguration(resources.configuration)

        // Runs last, after the adapter from updateLayoutForConfiguration is in place.
        binding?.viewPager?.setCurrentItem(initialPageIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; later calls see null
        // and skip their view work.
        binding = null
    }
}
