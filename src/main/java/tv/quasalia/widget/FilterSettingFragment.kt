/*
 * Runs a filter settings panel that links a FilterSettingViewModel to a FaceMorphSettingViewModel,
 * both fetched from the host activity and so shared with anything else scoped to it. onCreateView
 * inflates the binding and fills the filter list, and onActivityCreated attaches the observers.
 * Filter visibility feeds the morph model's expanded flag, and zoom level drives applyOrientation.
 * Dragging the morph sliders saves their values and switches the selection to Custom, while
 * selection changes save the mode and push parameters into the sliders. QuasaliaPreferences is the
 * saved store, read back by restoreFilterSelection.
 */
package tv.quasalia.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.android.BaseFragment
import tv.quasalia.android.R
import unnamed.EffectPanelBinding as FilterSettingBinding
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.TintColorUtil
import tv.quasalia.util.distinct
import tv.quasalia.util.dp
import tv.quasalia.util.fallbackTo
import tv.quasalia.util.filter
import tv.quasalia.util.filterNotNull
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.map
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.observeOn
import tv.quasalia.util.sideEffect

// Looks up a view model scoped to this fragment or activity
private inline fun <reified X : ViewModel> LifecycleOwner.viewModelOf(): X = when (this) {
    is Fragment -> ViewModelProviders.of(this).get(X::class.java)
    is FragmentActivity -> ViewModelProviders.of(this).get(X::class.java)
    else -> TODO("Implement other creator")
}

class FilterSettingFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; onActivityCreated, showFilterPanel and hideFilterPanel read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FilterSettingBinding>(inflater, R.layout.fragment_filter_setting, container, false)
        // Gives layout expressions a lifecycle so they can observe LiveData on the view model.
        binding.setLifecycleOwner(this)

        // One FILTER item per FilterState constant, in the enum's declaration order.
        binding.filterList.setData(FilterState.values().map { ListItem(ColorFilterSelectorView.ItemType.FILTER, it) })

        this.binding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both models are scoped to the activity, so both are null when the fragment has no
        // activity.
        val faceMorphModel: FaceMorphSettingViewModel? = activity?.viewModelOf<FaceMorphSettingViewModel>()
        val model: FilterSettingViewModel? = activity?.viewModelOf<FilterSettingViewModel>()?.apply {
            // The panel's open state is mirrored into the morph model's expanded value through
            // postValue.
            this@FilterSettingFragment.observeNonNull(this.filterVisible.distinct()) { isOpen ->
                faceMorphModel?.expanded?.postValue(isOpen)
            }

            // applyOrientation returns the binding, but the result is unused here.
            this@FilterSettingFragment.observeNonNull(this.zoomLevel) {
                applyOrientation(it)
            }
        }

        // May be null; every later use of binding.viewModel goes through a safe call.
        binding.viewModel = model

        ifNotNull(faceMorphModel, binding.viewModel) { morphModel, filterModel ->
            morphModel.dragging
                    .filter { it == true }
                    .sideEffect {
                        // Params go both to preferences and to FaceMorphParams.store, so
                        // restoreFilterSelection can rebuild the same values from preferences
                        // later.
                        val params =
                                morphModel.morphValues.fallbackTo(FaceMorphParams.defaultParams())
                        QuasaliaPreferences.get(context).apply {
                            setMorphFirst(params.first)
                            setMorphSecond(params.second)
                            setMorphThird(params.third)
                            setMorphFourth(params.fourth)
                        }

                        FaceMorphParams.store(params)
                    }
                    .filter { filterModel.selection.value?.first != FilterSettingViewModel.FilterMode.Custom }
                    .observeOn(this) {
                        // The null second element records only the mode change; the selection
                        // chain below maps to the second element and drops nulls, so the dragged
                        // slider values stay as they are.
                        filterModel.selection.postValue(FilterSettingViewModel.FilterMode.Custom to null)
                    }

            filterModel.selection
                    .sideEffect { (mode, _) ->
                        when (mode) {
                            FilterSettingViewModel.FilterMode.Dolly -> 0
                            FilterSettingViewModel.FilterMode.Natural -> 1
                            FilterSettingViewModel.FilterMode.Beauty -> 2
                            FilterSettingViewModel.FilterMode.Custom -> 3
                            else -> null
                        }?.let {
                            QuasaliaPreferences.get(context).setFilterMode(it)
                        }
                    }
                    .map { it.second }
                    .filterNotNull()
                    .observeNonNullOn(this) { each ->
                        morphModel.morphValueOne.value = FaceMorphSettingViewModel.fromParameter(each.first)
                        // Each of the four parameters goes through fromParameter into its matching
                        // slider value.
                        morphModel.morphValueTwo.value = FaceMorphSettingViewModel.fromParameter(each.second)
                        morphModel.morphValueThree.value = FaceMorphSettingViewModel.fromParameter(each.third)
                        morphModel.morphValueFour.value = FaceMorphSettingViewModel.fromParameter(each.fourth)
                    }

            // Runs after the observers above are attached, so the values it posts pass through
            // them.
            restoreFilterSelection(filterModel)
        }

        binding.filterList.setOnItemSelected {
            // Selected list items are forwarded to the view model as a state event.
            binding.viewModel?.stateEvent?.postValue(it)
        }
    }

    fun showFilterPanel() {
        // Uses postValue, so the change arrives on the main thread later rather than at once.
        binding.viewModel?.expanded?.postValue(true)
    }

    fun hideFilterPanel() {
        binding.viewModel?.expanded?.postValue(false)
    }

    private fun restoreFilterSelection(model: FilterSettingViewModel) {
        // Defaults to 1, so with nothing stored the mode is Natural. A stored value outside 0 to 3
        // maps to null and nothing is posted.
        QuasaliaPreferences.get(context).getFilterMode(1)
                .let {
                    when (it) {
                        0 -> FilterSettingViewModel.FilterMode.Dolly
                        1 -> FilterSettingViewModel.FilterMode.Natural
                        2 -> FilterSettingViewModel.FilterMode.Beauty
                        3 -> FilterSettingViewModel.FilterMode.Custom
                        else -> null
                    }
                }
                ?.let { model.filterMode.postValue(it) }

        // Color maps to null in the saving chain, so this reset does not overwrite the stored
        // mode. Its null parameters also leave the sliders untouched.
        model.selection.postValue(FilterSettingViewModel.FilterMode.Color to null)

        QuasaliaPreferences.get(context)?.apply {
            // Rebuilds FaceMorphParams from the four saved morph values.
            FaceMorphParams.store(FaceMorphParams(getMorphFirst(), getMorphSecond(), getMorphThird(), getMorphFourth()))
        }
    }

    /**
     * A zoomLevel of 1 gives the row layout, and any other value gives the column layout, for the
     * list, icon strip, icons and morph container.
     */
    private fun applyOrientation(zoomLevel: Int): FilterSettingBinding {
        val binding = this.binding

        // A value of 1 lays the panels out in a row; any other value stacks them in a column
        val targetRoot = binding.filterList
        targetRoot.setLayoutParams((targetRoot.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (zoomLevel == 1) {
                targetRoot.setPadding(0.dp, 0.dp, 0.dp, 0.dp)
                targetRoot.orientation = LinearLayout.HORIZONTAL
                // Width 0 lets the left and right constraints size the list, and -1 equals
                // ConstraintLayout's UNSET, which clears the constraint set in the other branch.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightToRight = binding.root.id
                rightToLeft = -1
                bottomToTop = binding.iconStrip.id
                bottomToBottom = -1
            } else {
                targetRoot.setPadding(0.dp, 20.dp, 0.dp, 0.dp)
                targetRoot.orientation = LinearLayout.VERTICAL
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = 0
                rightToRight = -1
                rightToLeft = binding.iconStrip.id
                bottomToTop = -1
                bottomToBottom = binding.root.id
            }
        })

        // The extra 32dp top padding applies only on API 21 and above, and only in column mode.
        val paddingHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 32.dp } else { 0.dp }

        val listTarget = binding.iconStrip
        listTarget.setLayoutParams((listTarget.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (zoomLevel == 1) {
                listTarget.orientation = LinearLayout.HORIZONTAL
                listTarget.setPadding(listTarget.paddingLeft,
                        0.dp,
                        listTarget.paddingRight,
                        listTarget.paddingBottom)
                width = 0.dp
                height = 72.dp
            } else {
                listTarget.orientation = LinearLayout.VERTICAL
                listTarget.setPadding(listTarget.paddingLeft,
                        paddingHeight,
                        listTarget.paddingRight,
                        listTarget.paddingBottom)
                width = 72.dp
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        })
        listTarget.requestLayout()

        // Icons are removed and added back in order. A row runs first to fifth from left to right,
        // and a column runs fifth to first from top to bottom.
        listTarget.removeAllViews()
        (if (zoomLevel == 1) {
            listOf(binding.firstIcon, binding.secondIcon, binding.thirdIcon, binding.fourthIcon, binding.fifthIcon)
        } else {
            listOf(binding.firstIcon, binding.secondIcon, binding.thirdIcon, binding.fourthIcon, binding.fifthIcon).reversed()
        }).fold(listTarget) { strip, each ->
            strip.addView(each)
            strip
        }.let {
            // Each child gets 0 along the strip's axis and MATCH_PARENT across it, so the sizes
            // flip with the orientation.
            val size = it.childCount
            (0 until size)
                    .map { i  ->
                        it.getChildAt(i)
                    }.map { view ->
                (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    if (zoomLevel == 1) {
                        width = 0.dp
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = 0.dp
                    }
                } to view
            }.forEach {
                it.second.setLayoutParams(it.first)
                it.second.requestLayout()
            }
        }

        val morphView: View = binding.faceMorphSettingContainer
        morphView.setLayoutParams((morphView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {

            // The morph container is always pinned to the root's top-left; its right and bottom
            // edges go either to the root or against the icon strip.
            leftToLeft = binding.root.id
            topToTop = binding.root.id

            if (zoomLevel == 1) {
                rightToRight = binding.root.id
                bottomToTop = binding.iconStrip.id
                rightToLeft = -1
                bottomToBottom = -1
            } else {
                rightToLeft = binding.iconStrip.id
                bottomToBottom = binding.root.id
                rightToRight = -1
                bottomToTop = -1
            }
        })

        activity?.viewModelOf<FaceMorphSettingViewModel>()?.apply {
            // The morph panel is marked collapsed in row mode and expanded in column mode.
            collapsed?.postValue(zoomLevel == 1)
        }

        return binding
    }

    companion object {
        @JvmStatic
        fun tintText(view: View, color: Int) {
            (view as? TextView)
                    ?.let {
                        // Views that are not TextViews are ignored; the color and 48 are passed on
                        // to tintCompound.
                        TintColorUtil.tintCompound(it, color, 48)
                    }
        }
    }
}
