/*
 * Shows a settings panel whose state lives in an activity-level MakeUpViewModel. onCreateView must
 * run first, because it inflates the data-binding layout and stores it in binding, and everything
 * else reads binding. onActivityCreated then registers live-data observers on the view lifecycle,
 * sets up the pager and fills the category selector. It finishes by pushing the view model's
 * current mode into the selector. animateOutViews plays two loaded animations and fades the
 * container away.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.distinct
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.observeNonNullOn
import unnamed.AppUtils
import unnamed.BoundCallback
import unnamed.DataBindingBase2
import unnamed.FilterSettingBinding
import unnamed.FilterSettingFragmentPagerAdapter
import unnamed.InjectableFragment
import unnamed.EffectCategoryViewData as ListItemType
import unnamed.MakeUpMode
import unnamed.MakeUpViewModel
import unnamed.ObserverCallback
import unnamed.ObserverPair
import unnamed.ResultCallback6
import unnamed.ViewClickHandler
import unnamed.ViewEndAction

class FilterSettingFragment : InjectableFragment() {
    /**
     * Set only in onCreateView; reading it earlier, in animateOutViews or onActivityCreated,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FilterSettingBinding

    fun animateOutViews(
        animSlideDown: View,
        animFadeOut: View
    ) {
        animSlideDown.startAnimation(AnimationUtils.loadAnimation(context, 2130772024))
        animFadeOut.startAnimation(AnimationUtils.loadAnimation(context, 2130772025))
        val containerLayout = binding.containerLayout
        // The container fades to fully transparent over 50 ms, and the end action runs only after
        // the fade finishes.
        containerLayout.animate().alphaBy(1.0f).alpha(0.0f).setDuration(50L)
            .withEndAction(ViewEndAction(
                containerLayout,
                18
            )).start()
    }

    public override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val parentActivity = activity
        val viewModel: MakeUpViewModel?
        if (parentActivity != null) {
            viewModel = AppUtils.viewModelProvider(parentActivity, null).get(
                MakeUpViewModel::class.java) as MakeUpViewModel
            // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
            // registered again if the view is recreated.
            observeNonNull(viewLifecycleOwner, viewModel.sliderRangeLive, ObserverCallback(this, 0))
            viewModel.selectedBeautyLive.observeNonNullOn(viewLifecycleOwner, ObserverCallback(this, 1))
            // Bound to the view lifecycle, like the other observers here.
            viewModel.colorFilterVisibleLive.observe(viewLifecycleOwner, ObserverPair(this, 5))
            viewModel.beautyLoadingLive.observeNonNullOn(viewLifecycleOwner, BoundCallback(this, viewModel, 15))
        } else {
            viewModel = null
        }
        binding.setViewModel(viewModel)
        val viewPager = binding.viewPager
        // Keeps pages up to three positions on either side of the current one alive instead of
        // recreating them on swipe.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = FilterSettingFragmentPagerAdapter(
            childFragmentManager, 0, 1)
        binding.groupView.setOnClickListener(ViewClickHandler(this, 20))

        val effectCategorySelector = binding.categorySelector
        // One selector entry per MakeUpMode, in the enum's declaration order.
        effectCategorySelector.setData(MakeUpMode.values().map { makeUpMode ->
            ListItem(ListItemType.EffectCategory, makeUpMode)
        })
        effectCategorySelector.selectItem.distinct().observe(viewLifecycleOwner, ResultCallback6(
            this,
            effectCategorySelector,
            2
        ))
        // Preselects the current mode through selectItem itself, so the observer above reacts as
        // if the user had chosen it. postValue delivers the value later on the main thread. If the
        // view model or its value is null, nothing is selected.
        val selectedBeautyLive = binding.viewModel?.selectedBeautyLive
        if (selectedBeautyLive != null) {
            val makeUpMode = selectedBeautyLive.value as MakeUpMode?
            if (makeUpMode != null) {
                effectCategorySelector.selectItem.postValue(makeUpMode)
            }
        }
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToParent is false: the fragment manager attaches the returned root to viewGroup.
        val dataBinding = DataBindingBase2.inflate(
            layoutInflater, 2131558716, viewGroup, false) as FilterSettingBinding
        // The binding's lifecycle owner is the fragment itself, while the observers above use the
        // view lifecycle.
        dataBinding.setLifecycleOwner(this)
        binding = dataBinding
        return dataBinding.root
    }
}
