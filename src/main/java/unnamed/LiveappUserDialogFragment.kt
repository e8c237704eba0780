/*
 * Shows a fullscreen dialog with two tabs: a gift list and a problem report list whose fragment
 * class depends on userKind. The view model is shared with the parent fragment and bound into the
 * inflated layout. Swiping is turned off, so pages change through the arrow icons or the tab
 * strip. The listener is paused in show and resumed in dismiss or onCancel.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import tv.quasalia.service.data.liveapp.LiveappUserKind
import unnamed.LiveappTabItem as TabItem
import unnamed.LiveappTabPagerAdapter as TabPagerAdapter

class LiveappUserDialogFragment : DialogFragment() {

    var pendingDismiss = false
    var listener: StateCallback? = null

    /**
     * Scoped to the parent fragment, so the parent and this dialog share one instance.
     * requireParentFragment throws if the dialog is not hosted inside a fragment.
     */
    private val viewModel: ReplayCollector by viewModels<ReplayCollector>(
        { requireParentFragment() }
    )

    /**
     * Must be set before tabLazy is first read, because the lazy caches its list and later changes
     * are ignored.
     */
    var userKind: LiveappUserKind = LiveappUserKind.GUEST
    val tabLazy: Lazy<List<TabItem>> = lazy {
        val isMine = userKind == LiveappUserKind.HOST
        // Only HOST gets the own-report list; every other kind gets the others' list.
        val problemReportTabClass = if (isMine) {
            MyProblemReportListFragment::class.java
        } else {
            OthersProblemReportListFragment::class.java
        }
        listOf(
            TabItem(
                title = getString(R.string.gift_label),
                fragmentClassName = GiftListFragment::class.java.name
            ),
            TabItem(
                title = getString(R.string.problem_report_label),
                fragmentClassName = problemReportTabClass.name
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullscreenDialog).apply {
            window?.apply {
                this.requestFeature(Window.FEATURE_NO_TITLE)
                this.setBackgroundDrawableResource(android.R.color.transparent)
                // The status bar colour is set only below VANILLA_ICE_CREAM, the level where this
                // setter is deprecated.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    this.statusBarColor = Color.TRANSPARENT
                }
                this.setLayout(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WebDialogViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.web_dialog_view,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val viewPager = binding.viewPager
        viewPager.adapter = TabPagerAdapter(this)
        // Swiping is off, so only the arrow icons and the tab strip move between pages.
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With two tabs, page 0 flags the left arrow and page 1 flags the right arrow,
                    // so the arrow pointing past either end is hidden.
                    val isFirstTab = position == 0
                    binding.leftIcon.makeInvisibleIf(isFirstTab)

                    val isSecondTab = position == 1
                    binding.rightIcon.makeInvisibleIf(isSecondTab)
                }
            }
        )

        binding.rightIcon.setOnClickListener {
            viewPager.currentItem += 1
        }
        binding.leftIcon.setOnClickListener {
            viewPager.currentItem -= 1
        }

        // Reading tabLazy.value here builds the tab list, which fixes the effect of userKind from
        // this point on.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = tabLazy.value[position].title
        }.attach()
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        // Resumes the listener that show paused, before the normal cancel handling runs.
        listener?.onResume()
        super.onCancel(dialog)
    }

    override fun dismiss() {
        listener?.onResume()
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Pauses the listener before the dialog is added, so it is paused while the dialog is
        // visible.
        listener?.onPause()
        super.show(manager, tag)
    }
}
